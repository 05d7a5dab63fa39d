// Stand-in for Media3's Metadata (obfuscated l0.I_2): a value type of the listener callbacks; the stand-in player does not fill it.
package l0;

public class I_2 {
}
