// Stand-in for a Mobile Ads internal flag (obfuscated v7_2): a key with its default value.
package com.google.android.gms.internal.ads;

public class v7_2 {
    public final Object value;

    public v7_2(Object value) {
        this.value = value;
    }
}
