// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat (obfuscated): wraps a node info.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class PendingRequest {
    public final AccessibilityNodeInfo info;

    public PendingRequest(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
