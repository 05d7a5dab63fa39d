// Stand-in for the Mobile Ads internal web-view factory (obfuscated P9).
package com.google.android.gms.internal.ads;

public class P9 {
    public static ze g(Object size, Object settings, Object context, Object info, Object a, Object options, Object b,
            Object c, Object d, Object e, Object f, Object config, Object g, String h, boolean i, boolean j) {
        return new ze();
    }
}
