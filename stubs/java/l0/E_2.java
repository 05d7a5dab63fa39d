// Stand-in for Media3's MediaMetadata (obfuscated l0.E_2): a value type of the listener callbacks; the stand-in player does not fill it.
package l0;

public class E_2 {
}
