// Stand-in for Kotlin's failure result wrapper under the obfuscated name MiscUtils calls: c = createFailure; a is the
// display-density cache SwipeCallback keeps under the same name.
package com.google.android.gms.internal.measurement;

public final class c2_2 {
    public static float a = 1.0f;

    public final Throwable exception;

    private c2_2(Throwable exception) {
        this.exception = exception;
    }

    public static Object c(Throwable exception) {
        return new c2_2(exception);
    }
}
