// Stand-in for androidx.core.view.ViewCompat under an obfuscated name.
package compat;

public class ElevationCompat extends androidx.core.view.ViewCompat {
}
