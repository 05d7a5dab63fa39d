// Stand-in for a Mobile Ads internal (obfuscated wm): the recorder executor, which drops its tasks.
package com.google.android.gms.internal.ads;

public class wm {
    // run on the recorder: dropped
    public void d(Runnable task) {}
}
