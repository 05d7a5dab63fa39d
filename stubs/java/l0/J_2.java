// Stand-in for Media3's Player.Commands (obfuscated l0.J_2): a value type of the listener callbacks; the stand-in player does not fill it.
package l0;

public class J_2 {
}
