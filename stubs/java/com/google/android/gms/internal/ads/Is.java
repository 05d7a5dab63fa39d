// Stand-in for a Mobile Ads internal signal holder (obfuscated Is).
package com.google.android.gms.internal.ads;

public class Is {
    public Object a;
    public Object c;
}
