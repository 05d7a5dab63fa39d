// Stand-in for Kotlin's two-argument function type, as MiscUtils names it.
package callbacks;

public interface BiCallback {
    Object invoke(Object first, Object second);
}
