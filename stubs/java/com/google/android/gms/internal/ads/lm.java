// Stand-in for a Mobile Ads internal (obfuscated lm): an opaque holder.
package com.google.android.gms.internal.ads;

public class lm {
}
