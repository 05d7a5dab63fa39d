// Stand-in for a Mobile Ads internal (obfuscated T5_2): a hash entry.
package com.google.android.gms.internal.ads;

public class T5_2 {
    public String b;
}
