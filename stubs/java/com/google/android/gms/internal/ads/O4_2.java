// Stand-in for a Mobile Ads internal (obfuscated O4_2): an opaque holder.
package com.google.android.gms.internal.ads;

public class O4_2 {
}
