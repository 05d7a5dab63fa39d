// Stand-in for a Mobile Ads internal overlay event (obfuscated Ct).
package com.google.android.gms.internal.ads;

public class Ct {
    public int a;
    public String b;
}
