// Stand-in for a Mobile Ads internal (obfuscated Rk): an opaque holder.
package com.google.android.gms.internal.ads;

public class Rk {
}
