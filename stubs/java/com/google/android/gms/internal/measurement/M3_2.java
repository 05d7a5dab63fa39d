// Stand-in for the measurement flag loader (obfuscated M3_2).
package com.google.android.gms.internal.measurement;

public final class M3_2 {
    public static void a() {}
}
