// Stand-in for a Mobile Ads internal (obfuscated zo): a byte buffer.
package com.google.android.gms.internal.ads;

public class zo {
    public final byte[] a;

    public zo(int size) {
        a = new byte[size];
    }
}
