// Stand-in for a Mobile Ads internal (obfuscated rB): text and log helpers.
package com.google.android.gms.internal.ads;

import android.util.Log;
public final class rB {
    // the words of a line
    public static String[] t(String line, boolean keepCase) {
        String s = line.trim();
        return s.isEmpty() ? new String[0] : s.split("\\s+");
    }

    public static int a(String word) {
        return word.hashCode();
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
