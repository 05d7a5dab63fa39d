// Stand-in for a Mobile Ads internal web-view future (obfuscated o6_2).
package com.google.android.gms.internal.ads;

public class o6_2 extends futures.ResultFuture {
    public o6_2(ze view) {
        value = view;
    }
}
