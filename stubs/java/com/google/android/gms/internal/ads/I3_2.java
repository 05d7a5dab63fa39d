// Stand-in for a Mobile Ads internal (obfuscated I3_2): a recorded ping event.
package com.google.android.gms.internal.ads;

public class I3_2 {
    public I3_2(long time, String source, String text, int kind) {}
}
