// Stand-in for the Mobile Ads internal flags (obfuscated A7_2), all at their defaults (off).
package com.google.android.gms.internal.ads;

public final class A7_2 {
    public static final v7_2 K9 = new v7_2(Boolean.FALSE);
    public static final v7_2 L9 = new v7_2(0);
    public static final v7_2 yb = new v7_2(Boolean.FALSE);
    public static final v7_2 ad = new v7_2(Boolean.FALSE);
}
