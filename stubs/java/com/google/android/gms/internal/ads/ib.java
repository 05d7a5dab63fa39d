// Stand-in for a Mobile Ads internal (obfuscated ib): rolling-hash helpers.
package com.google.android.gms.internal.ads;

import java.util.PriorityQueue;
public final class ib {
    public static long y(int count, String[] words) {
        long h = 0;
        for (int i = 0; i < count && i < words.length; i++) {
            h = (h * 16785407L + rB.a(words[i])) % 1073807359L;
        }
        return h;
    }

    public static void u(int limit, long hash, String text, int count, PriorityQueue queue) {}

    public static String m(String[] words, int start, int count) {
        return String.join(" ", java.util.Arrays.copyOfRange(words, start, Math.min(words.length, start + count)));
    }

    public static long c(int power, long base) {
        long r = 1;
        for (int i = 0; i < power; i++) {
            r = r * base % 1073807359L;
        }
        return r;
    }
}
