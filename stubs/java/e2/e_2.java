// Stand-in for Glide's DecodeFormat (obfuscated e2.e_2): accepted and ignored; bitmaps decode as ARGB_8888.
package e2;

public final class e_2 {
}
