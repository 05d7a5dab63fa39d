// Stand-in for Media3's ProgressiveMediaExtractor factory (obfuscated B0.E_2): built from the extractors
// factory, nothing more to do under MediaPlayer.
package B0;

public final class E_2 {
    public final int mode;
    public final H0.l_2 extractorsFactory;

    public E_2(int mode, H0.l_2 extractorsFactory) {
        this.mode = mode;
        this.extractorsFactory = extractorsFactory;
    }
}
