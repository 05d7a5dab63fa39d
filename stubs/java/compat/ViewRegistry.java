// Stand-in for androidx.core.view.ViewCompat under an obfuscated name.
package compat;

public class ViewRegistry extends androidx.core.view.ViewCompat {
}
