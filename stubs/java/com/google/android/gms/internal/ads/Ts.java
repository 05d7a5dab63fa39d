// Stand-in for a Mobile Ads internal metrics listener (obfuscated Ts).
package com.google.android.gms.internal.ads;

public interface Ts {
    void recordTiming(int kind, long start);

    void recordEvent(int kind, String name, long start);
}
