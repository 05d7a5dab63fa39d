// Stand-in for a Mobile Ads internal (obfuscated S5_2): the hash encoder.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
public class S5_2 {
    public S5_2(int kind) {}

    public byte[] p1(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
