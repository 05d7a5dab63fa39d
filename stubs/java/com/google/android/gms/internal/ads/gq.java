// Stand-in for the Mobile Ads internal session service (obfuscated gq).
package com.google.android.gms.internal.ads;

public class gq {
    public Object J;
}
