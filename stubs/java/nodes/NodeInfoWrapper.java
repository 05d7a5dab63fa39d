// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat under a second obfuscated name.
package nodes;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper extends accessibility.PendingRequest {
    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        super(info);
    }
}
