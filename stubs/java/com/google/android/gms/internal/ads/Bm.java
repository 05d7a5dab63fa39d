// Stand-in for a Mobile Ads internal (obfuscated Bm): an opaque holder.
package com.google.android.gms.internal.ads;

public class Bm {
}
