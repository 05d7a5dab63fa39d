// Stand-in for androidx.core.view.ViewCompat under an obfuscated name.
package viewcompat;

public class ViewCompatHelper extends androidx.core.view.ViewCompat {
}
