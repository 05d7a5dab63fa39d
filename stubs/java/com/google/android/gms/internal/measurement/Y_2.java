// Stand-in for a measurement call (obfuscated Y_2): dropped.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class Y_2 implements Runnable {
    public Y_2(k0_2 core, Bundle params) {}

    @Override
    public void run() {}
}
