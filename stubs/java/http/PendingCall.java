// Stand-in for the future that Retrofit's CompletableFuture call adapter completes.
package http;

import java.util.concurrent.CompletableFuture;

public class PendingCall extends CompletableFuture<Object> {
}
