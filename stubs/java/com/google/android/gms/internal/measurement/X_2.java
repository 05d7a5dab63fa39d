// Stand-in for a measurement call (obfuscated X_2): dropped.
package com.google.android.gms.internal.measurement;

public class X_2 implements Runnable {
    public X_2(k0_2 core, String value, int kind) {}

    @Override
    public void run() {}
}
