// Stand-in for the measurement log (obfuscated R3.X_2): drops messages.
package R3;

public class X_2 {
    public final Channel W = new Channel();

    public static class Channel {
        public void f(String message) {}

        public void g(Object arg, String message) {}
    }
}
