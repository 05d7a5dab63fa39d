// Stand-in for a Mobile Ads internal player event (obfuscated B4_2).
package com.google.android.gms.internal.ads;

public class B4_2 {
    public B4_2(int kind) {}
}
