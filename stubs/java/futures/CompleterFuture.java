// Stand-in for the future a completer finishes, as MiscUtils names it.
package futures;

public final class CompleterFuture {
    public final PendingFuture delegate;

    public CompleterFuture(FutureCompleter completer) {
        this.delegate = completer.pending;
    }
}
