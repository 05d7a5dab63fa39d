// Stand-in for a Mobile Ads internal page-load handler (obfuscated Ce).
package com.google.android.gms.internal.ads;

public class Ce {
    public Ce(o6_2 future, int kind) {}
}
