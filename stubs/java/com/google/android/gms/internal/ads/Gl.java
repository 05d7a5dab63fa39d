// Stand-in for a Mobile Ads internal task (obfuscated Gl).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Gl implements Runnable {
    public Gl(Object owner, int kind, Context context) {}

    @Override
    public void run() {}
}
