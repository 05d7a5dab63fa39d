// Stand-in for the Mobile Ads internal native ad (obfuscated ub). Never created: native loads never fill.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class ub extends NativeAd {
}
