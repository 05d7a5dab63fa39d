// Stand-in for a Mobile Ads internal (obfuscated Kr): a URL pinger that sends nothing.
package com.google.android.gms.internal.ads;

public class Kr {
    // ping: dropped
    public void a(String url, boolean flag, lr extra, Object more) {}
}
