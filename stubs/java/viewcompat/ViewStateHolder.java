// Stand-in for androidx.core.view.ViewCompat under an obfuscated name.
package viewcompat;

public class ViewStateHolder extends androidx.core.view.ViewCompat {
}
