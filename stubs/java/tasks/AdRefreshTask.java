// Stand-in for the native-ad refresh task: loads never fill, so no ad is added and slots stay empty.
package tasks;

public class AdRefreshTask implements Runnable {
    public final int kind;
    public final Object owner;

    public AdRefreshTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {}
}
