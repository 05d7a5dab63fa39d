// Stand-in for a measurement call (obfuscated Z_2): dropped.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class Z_2 implements Runnable {
    public Z_2(k0_2 core, String origin, String name, Bundle params, int kind) {}

    @Override
    public void run() {}
}
