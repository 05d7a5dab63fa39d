// Stand-in for the UMP consent-information update session.
package consent.ump;

public class ConsentSession {
    public final Object lock = new Object();
    public boolean pending;
    public final Object context;

    public ConsentSession(Object context) {
        this.context = context;
    }
}
