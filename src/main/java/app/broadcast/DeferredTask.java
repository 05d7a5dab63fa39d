/*
 * Packages one of two deferred callback deliveries as a Runnable, and which constructor is used
 * fixes the mode. Mode 0 hands an upload result to the request's callback. Mode 1 asks the service
 * to stop for one start id, and only when that succeeds does it log and complete the wakeful
 * intent.
 */
package app.broadcast;

import android.app.Service;
import android.content.Intent;

import java.io.IOException;
import java.util.Map;

import app.version.TypedWrapper;

/**
 * The fields are typed loosely so that one class can serve both modes. run casts them back
 * according to mode, so owner, source and payload must come from the same constructor that set
 * mode.
 */
public final class DeferredTask implements Runnable {
    public final Object owner;
    public final Cloneable payload;
    public final Object source;
    public final int requestId;
    public final int mode;

    public DeferredTask(UploadRequest request, int i, IOException error, byte[] body, Map map) {
        this.mode = 0;
        this.owner = request;
        this.requestId = i;
        this.source = error;
        this.payload = body;
    }

    public DeferredTask(TypedWrapper typedWrapper, int i, MeasurementLogger logger, Intent intent) {
        this.mode = 1;
        this.owner = typedWrapper;
        this.requestId = i;
        this.source = logger;
        this.payload = intent;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                UploadCallback callback = (UploadCallback) ((UploadRequest) this.owner).callback;
                IOException error = (IOException) this.source;
                byte[] body = (byte[]) this.payload;
                callback.onResult(this.requestId, error, body);
                return;
            default:
                Service service = (Service) ((TypedWrapper) this.owner).value;
                ServiceCallbacks serviceCallbacks = (ServiceCallbacks) service;
                int i = this.requestId;
                // Only a true result logs and completes the intent; a false result returns with
                // nothing done.
                if (serviceCallbacks.stopSelfResult(i)) {
                    ((MeasurementLogger) this.source).verbose.logWithArg(i, "Local AppMeasurementService processed last upload request. StartId");
                    MeasurementLogger logger = MeasurementCore.obtain(service, null, null).logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.verbose.log("Completed wakeful intent.");
                    serviceCallbacks.completeIntent((Intent) this.payload);
                    return;
                }
                return;
        }
    }
}
