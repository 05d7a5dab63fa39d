// Stand-in for Mobile Ads internal visibility stats (obfuscated h5).
package com.google.android.gms.internal.ads;

public class h5 {
    public long a;
    public long b;
    public long c = -1L;
    public boolean d;
}
