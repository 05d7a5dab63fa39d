// Stand-in for a Mobile Ads internal web-view listener (obfuscated Pe).
package com.google.android.gms.internal.ads;

public interface Pe {
    void x(String first, int code, String second, boolean flag);
}
