// Stand-in for a Mobile Ads internal (obfuscated P_2): a byte reader.
package com.google.android.gms.internal.ads;

public interface P_2 {
    void D(byte[] buffer, int offset, int length, boolean allowEnd);
}
