// Stand-in for a Mobile Ads internal (obfuscated HE): an opaque holder.
package com.google.android.gms.internal.ads;

public class HE {
}
