// Stand-in for the settable future behind a completer, as MiscUtils names it.
package futures;

import java.util.concurrent.CompletableFuture;

public final class PendingFuture extends CompletableFuture<Object> {
    public void set(Object value) {
        complete(value);
    }

    public void setException(Throwable error) {
        completeExceptionally(error);
    }
}
