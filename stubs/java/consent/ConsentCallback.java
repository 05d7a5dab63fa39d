// Stand-in for a UMP dependency provider interface (resolve gives the value).
package consent;

public interface ConsentCallback {
    Object resolve();
}
