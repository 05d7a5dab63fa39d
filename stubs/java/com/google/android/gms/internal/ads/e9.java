// Stand-in for a Mobile Ads internal native-ad listener (obfuscated e9).
package com.google.android.gms.internal.ads;

public class e9 {
    public e9(int kind, Object listener) {}
}
