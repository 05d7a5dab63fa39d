package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for the {@link RemoteInterface} binder contract.
 */
public final class RemoteProxy implements RemoteInterface, IInterface {
    /**
     * Binder this proxy sends every call through; asBinder returns it unchanged.
     */
    public final IBinder binder;

    public RemoteProxy(IBinder binder) {
        this.binder = binder;
    }

    /**
     * Always recycles source, even when the call throws. On success the caller owns the returned
     * reply and must recycle it. A RuntimeException or RemoteException recycles the reply before
     * rethrowing.
     */
    public final Parcel transact(Parcel source, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a synchronous call, so the reply is filled when it returns.
            binder.transact(code, source, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            source.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
