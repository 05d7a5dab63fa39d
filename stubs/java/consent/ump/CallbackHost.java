// Stand-in for a UMP provider interface (create gives the value).
package consent.ump;

public interface CallbackHost {
    Object create();
}
