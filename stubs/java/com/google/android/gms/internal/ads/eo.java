// Stand-in for a Mobile Ads internal holder of an executor (obfuscated eo).
package com.google.android.gms.internal.ads;

public class eo {
    public Object c;
}
