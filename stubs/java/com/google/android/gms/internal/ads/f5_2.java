// Stand-in for a Mobile Ads internal player component (obfuscated f5_2).
package com.google.android.gms.internal.ads;

public class f5_2 {
    public void c() {}
}
