// Stand-in for the UMP form-refresh task (obfuscated E0.j): no form to refresh.
package E0;

public class j implements Runnable {
    public final int kind;
    public final Object target;

    public j(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {}
}
