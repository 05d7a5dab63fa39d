// Stand-in for a Mobile Ads internal (obfuscated zq): a URL ping request.
package com.google.android.gms.internal.ads;

public class zq {
    public kq a = new kq();
    public lr b = new lr();
    public Kr c = new Kr();
    public Hr d = new Hr();
    public lr e = new lr();
}
