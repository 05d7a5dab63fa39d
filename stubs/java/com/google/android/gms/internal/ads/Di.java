// Stand-in for a Mobile Ads internal session (obfuscated Di): drops its events.
package com.google.android.gms.internal.ads;

public class Di implements iC {
    public void p1(Object data) {}

    @Override
    public void o1(kx event) {}
}
