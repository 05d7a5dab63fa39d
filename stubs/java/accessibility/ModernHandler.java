// Stand-in for androidx.core.view.accessibility.AccessibilityNodeProviderCompat's framework provider (obfuscated).
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Overrides no provider method, so every query gets framework defaults, unlike androidx, which
 * forwards them to compat.
 */
public class ModernHandler extends AccessibilityNodeProvider {
    public final Object compat;

    public ModernHandler(Object compat) {
        this.compat = compat;
    }
}
