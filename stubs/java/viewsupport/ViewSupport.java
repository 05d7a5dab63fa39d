// Stand-in for androidx.core.view.ViewCompat under an obfuscated name.
package viewsupport;

public class ViewSupport extends androidx.core.view.ViewCompat {
}
