// Stand-in for Kotlin's failure result wrapper under the obfuscated name MiscUtils calls: c = createFailure.
package com.google.android.gms.internal.measurement;

public final class c2_2 {
    public final Throwable exception;

    private c2_2(Throwable exception) {
        this.exception = exception;
    }

    public static Object c(Throwable exception) {
        return new c2_2(exception);
    }
}
