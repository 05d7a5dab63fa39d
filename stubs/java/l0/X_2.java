// Stand-in for Media3's Format (obfuscated l0.X_2): a value type of the listener callbacks; the stand-in player does not fill it.
package l0;

public class X_2 {
}
