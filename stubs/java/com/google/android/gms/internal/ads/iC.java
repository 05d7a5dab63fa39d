// Stand-in for a Mobile Ads internal session (obfuscated iC).
package com.google.android.gms.internal.ads;

public interface iC {
    void o1(kx event);
}
