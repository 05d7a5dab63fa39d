// Stand-in for Media3's Tx3gParser under its obfuscated name (a subtitle parser; never run here).
package com.google.android.gms.internal.ads;

import java.util.List;

import subtitle.SubtitleParser;

public class n2_2 implements SubtitleParser {
    public n2_2(int kind, List initializationData) {
    }
}
