// Stand-in for Mobile Ads internal audio capabilities (obfuscated OE).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public class OE {
    public static Object c(Context context, Intent intent, lm attributes, HE device) {
        return null;
    }
}
