// Stand-in for Mobile Ads internal default signals (obfuscated Ns).
package com.google.android.gms.internal.ads;

public class Ns {
    public static final m4_2 a = new m4_2();
}
