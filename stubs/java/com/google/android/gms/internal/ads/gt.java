// Stand-in for a Mobile Ads internal (obfuscated gt): a connection result.
package com.google.android.gms.internal.ads;

public class gt {
}
