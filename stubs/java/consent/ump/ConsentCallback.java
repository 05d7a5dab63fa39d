// Stand-in for a UMP provider interface (create gives the value, release frees it, clearPending ends an update).
package consent.ump;

public interface ConsentCallback {
    Object create();

    void release();

    void clearPending();
}
