// Stand-in for the Mobile Ads internal network-type callback (obfuscated gn).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public class gn extends TelephonyCallback {
    public gn(int kind, Object owner) {}
}
