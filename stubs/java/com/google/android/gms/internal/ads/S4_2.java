// Stand-in for the Mobile Ads internal network monitor (obfuscated S4_2).
package com.google.android.gms.internal.ads;

public class S4_2 {
    public Object J;
}
