// Stand-in for Media3's TrackGroup (obfuscated l0.T_2): a value type of the listener callbacks or track selection; the stand-in player does not fill it.
package l0;

public class T_2 {
}
