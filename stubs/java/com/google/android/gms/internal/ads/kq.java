// Stand-in for a Mobile Ads internal (obfuscated kq): ping settings.
package com.google.android.gms.internal.ads;

public class kq {
    public boolean i0;
    public boolean x0;
}
