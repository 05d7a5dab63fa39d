/*
 * Implements AnalyticsService by forwarding every call to the k0_2 held in service. The three
 * property lookups return service's own results directly. The setters, clears and logEvent build
 * an X_2, Y_2 or Z_2 from their arguments and pass it to service.c without returning anything.
 * Each getter builds a fresh G_2 receiver and passes service.c a d0_2 that carries it. It then
 * hands receiver.U(...) to G_2.m0 with the expected class and casts what comes back.
 */
package app.analytics;

import app.broadcast.AnalyticsService;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.k0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementBridge implements AnalyticsService {
    public final k0_2 service;

    public MeasurementBridge(k0_2 service) {
        this.service = service;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return service.f(str, str2);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        service.c(new Y_2(service, bundle));
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return service.b(str);
    }

    @Override
    public final void setUserId(String str) {
        // X_2 gets 2 here and 1 in clearConditionalUserProperty; that integer is the only
        // difference between the two calls.
        service.c(new X_2(service, str, 2));
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // Z_2 gets 1 here and 0 in setConditionalUserProperty, with the same three arguments
        // otherwise.
        service.c(new Z_2(service, str, str2, bundle, 1));
    }

    @Override
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        service.c(new Z_2(service, str, str2, bundle, 0));
    }

    @Override
    public final String getAppInstanceId() {
        G_2 receiver = new G_2();
        service.c(new d0_2(service, receiver, 4));
        return (String) G_2.m0(receiver.U(500), String.class);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean flag) {
        return service.a(str, str2, flag);
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        service.c(new X_2(service, str, 1));
    }

    @Override
    public final String getGmpAppId() {
        G_2 receiver = new G_2();
        service.c(new d0_2(service, receiver, 3));
        return (String) G_2.m0(receiver.U(500), String.class);
    }

    @Override
    public final String getCurrentScreenName() {
        G_2 receiver = new G_2();
        service.c(new d0_2(service, receiver, 1));
        // Passes 50 to U, where every other getter passes 500.
        return (String) G_2.m0(receiver.U(50), String.class);
    }

    @Override
    public final String getCachedAppInstanceId() {
        G_2 receiver = new G_2();
        service.c(new d0_2(service, receiver, 0));
        return (String) G_2.m0(receiver.U(500), String.class);
    }

    @Override
    public final long generateEventId() {
        G_2 receiver = new G_2();
        service.c(new d0_2(service, receiver, 2));
        Long eventId = (Long) G_2.m0(receiver.U(500), Long.class);
        // A non-null result is returned as is; only null falls back to a locally made id.
        if (eventId != null) {
            return eventId;
        }
        // A new Random is seeded from nanoTime XOR currentTimeMillis on each fallback call.
        long nextLong = new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong();
        // service.c lives on the shared service, so each fallback raises it by one: starting from
        // 0, the first call returns its nextLong + 1 and the next its own nextLong + 2.
        int counter = service.c + 1;
        service.c = counter;
        return nextLong + counter;
    }
}
