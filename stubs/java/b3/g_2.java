// Stand-in for a Mobile Ads internal (obfuscated name): a JavaScript dialog's pending result; b() cancels it.
package b3;

public class g_2 {
    public void b() {
    }
}
