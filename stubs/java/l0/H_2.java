// Stand-in for Media3's PlaybackParameters (obfuscated l0.H_2): a value type of the listener callbacks; the stand-in player does not fill it.
package l0;

public class H_2 {
}
