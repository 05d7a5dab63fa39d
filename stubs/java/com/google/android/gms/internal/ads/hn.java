// Stand-in for the Mobile Ads internal audio receiver (obfuscated hn).
package com.google.android.gms.internal.ads;

public class hn {
    public Object P;
    public Object Q;
    public Object R;

    public void e(Object capabilities) {}

    public void b(Object capabilities) {}
}
