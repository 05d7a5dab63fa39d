// Stand-in for a Mobile Ads internal tracker (obfuscated AF).
package com.google.android.gms.internal.ads;

public class AF {
    public AF(int kind) {}

    public void a(int code) {}
}
