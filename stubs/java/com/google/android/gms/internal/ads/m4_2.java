// Stand-in for Mobile Ads internal ad signals (obfuscated m4_2).
package com.google.android.gms.internal.ads;

public class m4_2 {
    public static class Att {
        public Object w() {
            return null;
        }

        public Object y() {
            return null;
        }

        public Object z() {
            return null;
        }
    }

    public Object n0() {
        return null;
    }

    public Att m0() {
        return new Att();
    }
}
