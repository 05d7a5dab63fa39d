// Stand-in for Media3's Player.PositionInfo (obfuscated l0.M_2): a value type of the listener callbacks; the stand-in player does not fill it.
package l0;

public class M_2 {
}
