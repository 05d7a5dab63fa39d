// Stand-in for a measurement query (obfuscated d0_2): answers nothing.
package com.google.android.gms.internal.measurement;

public class d0_2 implements Runnable {
    public d0_2(k0_2 core, G_2 receiver, int kind) {}

    @Override
    public void run() {}
}
