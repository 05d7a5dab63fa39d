// Stand-in for Gson's ObjectConstructor (no-args constructor form) merged with a success callback.
package decoding;

public interface StreamDecoder {
    Object newInstance();

    void clearProfile(Object result);
}
