// Stand-in for a Mobile Ads internal (obfuscated fw): a web-view future source.
package com.google.android.gms.internal.ads;

public interface fw {
    futures.ResultFuture a_4() throws Ee;
}
