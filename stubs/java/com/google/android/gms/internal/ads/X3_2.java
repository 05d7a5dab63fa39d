// Stand-in for a Mobile Ads internal (obfuscated X3_2): a request payload.
package com.google.android.gms.internal.ads;

public class X3_2 {
    public byte[] d() {
        return new byte[0];
    }
}
