// Stand-in for Media3's PlaybackException (obfuscated l0.K): the error the listener's o(...) receives.
package l0;

public class K extends Exception {
    public K(String message, Throwable cause) {
        super(message, cause);
    }
}
