// Stand-in for a future's completer (callback-to-future adapter), as MiscUtils names it.
package futures;

public final class FutureCompleter {
    public PendingFuture pending;
    public CompleterFuture future;
    public Object tag;
}
