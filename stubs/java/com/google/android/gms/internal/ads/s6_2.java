// Stand-in for a Mobile Ads internal (obfuscated s6_2): an opaque holder.
package com.google.android.gms.internal.ads;

public class s6_2 {
}
