// Stand-in for androidx.core.content.ContextCompat under its obfuscated name: a is checkSelfPermission.
package E;

public class f_2 extends androidx.core.content.ContextCompat {
}
