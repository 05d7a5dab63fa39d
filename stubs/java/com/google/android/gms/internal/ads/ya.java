// Stand-in for a Mobile Ads internal (obfuscated ya): an opaque holder.
package com.google.android.gms.internal.ads;

public class ya {
}
