// Stand-in for a Mobile Ads internal (obfuscated wq): an opaque holder.
package com.google.android.gms.internal.ads;

public class wq {
}
