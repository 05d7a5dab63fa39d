// Stand-in for a Mobile Ads internal error event (obfuscated kx).
package com.google.android.gms.internal.ads;

public class kx {
    public kx(String message, int code) {}
}
