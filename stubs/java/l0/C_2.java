// Stand-in for Media3's DeviceInfo (obfuscated l0.C_2): a value type of the listener callbacks; the stand-in player does not fill it.
package l0;

public class C_2 {
}
