// Stand-in for androidx.webkit's reply-proxy peer creator: makes no peer here.
package app.adapter;

import java.util.concurrent.Callable;

public final class PeerFactory implements Callable<Object> {
    public final int kind;
    public final Object boundary;

    public PeerFactory(int kind, Object boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return null;
    }
}
