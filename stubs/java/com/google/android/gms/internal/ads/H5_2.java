// Stand-in for a Mobile Ads internal player component (obfuscated H5_2).
package com.google.android.gms.internal.ads;

public class H5_2 {
    public void c(int kind) {}
}
