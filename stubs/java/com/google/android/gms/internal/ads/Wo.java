// Stand-in for a Mobile Ads internal player listener (obfuscated Wo).
package com.google.android.gms.internal.ads;

public class Wo {
    public void b(Object event) {}
}
