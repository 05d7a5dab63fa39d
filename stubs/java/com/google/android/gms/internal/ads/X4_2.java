// Stand-in for a Mobile Ads internal holder (obfuscated X4_2).
package com.google.android.gms.internal.ads;

public class X4_2 {
    public Object a;
}
