// Stand-in for the Mobile Ads internal interstitial implementation (W9). Never created, since loads never fill.
package com.google.android.gms.internal.ads;

import Y2.L_2;
import android.app.Activity;

public class W9 extends d3.a_2 {
    public L_2 c;

    @Override
    public void b(Activity activity) {}
}
