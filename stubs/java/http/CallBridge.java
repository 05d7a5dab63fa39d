// Stand-in for Retrofit's CompletableFuture call adapter callback: completes the future.
package http;

public final class CallBridge {
    public static void complete(PendingCall call, Object response) {
        call.complete(response);
    }

    public static void fail(PendingCall call, Throwable t) {
        call.completeExceptionally(t);
    }
}
