// Stand-in for a UMP no-argument callback.
package consent.ump;

public interface SimpleCallback {
    void onAction();
}
