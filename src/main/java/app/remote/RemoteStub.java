package app.remote;

import android.os.Binder;
import android.os.IInterface;

/**
 * Binder-side stub for the {@link RemoteInterface}.
 */
public abstract class RemoteStub
        extends Binder
        implements RemoteInterface, IInterface {

    /**
     * Transaction code shared by proxy and stub; both sides must use the same value.
     */
    public static final int TRANSACTION_CODE = 0;
}
