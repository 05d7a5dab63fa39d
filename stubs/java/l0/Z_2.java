// Stand-in for Media3's VideoSize (obfuscated l0.Z_2): a value type of the listener callbacks; the stand-in player does not fill it.
package l0;

public class Z_2 {
}
