// Stand-in for a Mobile Ads internal (obfuscated b_2): a comparator.
package com.google.android.gms.internal.ads;

import java.util.Comparator;
public class b_2 implements Comparator {
    public b_2(int kind) {}

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }
}
