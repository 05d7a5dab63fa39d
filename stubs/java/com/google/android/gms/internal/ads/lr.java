// Stand-in for a Mobile Ads internal (obfuscated lr): ping source.
package com.google.android.gms.internal.ads;

public class lr {
    public String b;
}
