// Stand-in for a Mobile Ads internal (obfuscated pw): a future callback (success b, failure r).
package com.google.android.gms.internal.ads;

public interface pw {
    void b(Object result);

    void r(Throwable error);
}
