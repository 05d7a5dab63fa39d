// Stand-in for Media3's DefaultExtractorsFactory (obfuscated H0.l_2); MediaPlayer does its own demuxing.
package H0;

public final class l_2 {
}
