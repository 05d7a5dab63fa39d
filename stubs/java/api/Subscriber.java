// Stand-in for Retrofit's CompletableFuture call adapter future: it holds the call it waits on.
package api;

public class Subscriber {
    public final Object call;

    public Subscriber(Object call) {
        this.call = call;
    }
}
