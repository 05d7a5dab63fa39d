// Stand-in for a Mobile Ads internal (obfuscated Hr): a ping recorder.
package com.google.android.gms.internal.ads;

public class Hr {
    public wm a = new wm();
}
