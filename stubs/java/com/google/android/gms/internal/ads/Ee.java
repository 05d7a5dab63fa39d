// Stand-in for a Mobile Ads internal error (obfuscated Ee).
package com.google.android.gms.internal.ads;

public class Ee extends Exception {
}
