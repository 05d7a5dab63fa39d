// Stand-in for a Mobile Ads internal session (obfuscated cs).
package com.google.android.gms.internal.ads;

public class cs {
    public void a() {}
}
