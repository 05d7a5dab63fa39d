// Stand-in for a Mobile Ads internal overlay listener (obfuscated xi).
package com.google.android.gms.internal.ads;

public interface xi {
    void B0();
}
