// Stand-in for androidx.core.view.ViewCompat under an obfuscated name.
package views;

public class ViewRegistry extends androidx.core.view.ViewCompat {
}
