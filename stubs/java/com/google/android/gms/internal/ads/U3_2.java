// Stand-in for a Mobile Ads internal (obfuscated U3_2): a request holder.
package com.google.android.gms.internal.ads;

public class U3_2 {
    public Object c() {
        return new X3_2();
    }
}
