/*
 * Answers accessibility queries and actions for a chip's virtual views by delegating to a
 * ChipHost, which holds the host view, the accessibility manager and the ids of the virtual views
 * holding accessibility and keyboard focus. findCachedRequest picks one of those ids and passes it
 * to findPendingRequest, which asks the host for a node and returns a copy of it. handleCommand
 * sends an action to the host view, to the host's focus methods or to the chip's click handling.
 * When accessibility focus moves, it sends focus events through the host.
 */
package app.accessibility;

import views.ViewRegistry;

import nodes.NodeInfoWrapper;

import chips.ChipDelegate;

import app.version.TypedWrapper;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipAccessibilityProvider extends TypedWrapper {

    public final ChipHost host;

    public ChipAccessibilityProvider(ChipHost host) {
        super(14);
        this.host = host;
    }

    @Override
    public final NodeInfoWrapper findPendingRequest(int i) {
        NodeInfoWrapper node = this.host.createNode(i);
        // obtain copies the node the host built, so the returned wrapper holds its own
        // AccessibilityNodeInfo.
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(node.info);
        NodeInfoWrapper infoWrapper = new NodeInfoWrapper(obtain);
        return infoWrapper;
    }

    @Override
    public final NodeInfoWrapper findCachedRequest(int i) {
        int id;
        ChipHost delegate = this.host;
        // Type 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY and picks the accessibility-focused
        // view; any other type falls back to the keyboard-focused id.
        if (i == 2) {
            id = delegate.focusedId;
        } else {
            id = delegate.keyboardFocusedId;
        }

        // Integer.MIN_VALUE marks that no virtual view holds that focus, so there is no node to
        // build.
        if (id == Integer.MIN_VALUE) {
            return null;
        }
        return findPendingRequest(id);
    }

    @Override
    public final boolean handleCommand(int virtualViewId, int action, Bundle bundle) {
        ChipHost chipHost = this.host;
        View view = chipHost.view;
        // Id -1 stands for the host view itself, so the action goes to the real view rather than
        // to a virtual child.
        if (virtualViewId == -1) {
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            return view.performAccessibilityAction(action, bundle);
        }
        if (action == 1) {
            return chipHost.requestFocus(virtualViewId);
        }
        if (action == 2) {
            return chipHost.clearFocus(virtualViewId);
        }
        if (action != 64) {
            if (action == 128) {
                // Clearing accessibility focus (128) succeeds only for the view that holds it;
                // that view is redrawn and a focus-cleared event (65536) is sent.
                if (chipHost.focusedId == virtualViewId) {
                    chipHost.focusedId = Integer.MIN_VALUE;
                    view.invalidate();
                    chipHost.sendEvent(virtualViewId, 65536);
                    return true;
                }
                return false;
            }
            // Every action other than 1, 2, 64 and 128 reaches this cast, so the host must be a
            // ChipDelegate.
            ChipDelegate chipDelegate = (ChipDelegate) chipHost;
            if (action != 16) {
                return false;
            }
            Chip chip = chipDelegate.chip;
            // Virtual view 0 clicks the chip itself; virtual view 1 plays the click sound and runs
            // the chip's P_3 listener.
            if (virtualViewId == 0) {
                return chip.performClick();
            } else if (virtualViewId == 1) {
                chip.playSoundEffect(0);
                View.OnClickListener onClickListener = chip.P_3;
                // The result reports only whether a listener ran, whichever d0 branch follows.
                boolean handled = onClickListener != null;
                if (onClickListener != null) {
                    onClickListener.onClick(chip);
                }
                if (chip.d0) {
                    chip.c0.q(1, 1);
                    return handled;
                }
                return handled;
            } else {
                return false;
            }
        } else {
            AccessibilityManager accessibilityManager = chipHost.accessibilityManager;
            // Accessibility focus (64) is taken only while touch exploration is on; otherwise the
            // action fails.
            if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                int previousId = chipHost.focusedId;
                if (previousId != virtualViewId) {
                    // The old holder is cleared and announced first, so services get the cleared
                    // event before the focused event (32768) for the new view.
                    if (previousId != Integer.MIN_VALUE) {
                        chipHost.focusedId = Integer.MIN_VALUE;
                        chipHost.view.invalidate();
                        chipHost.sendEvent(previousId, 65536);
                    }
                    chipHost.focusedId = virtualViewId;
                    view.invalidate();
                    chipHost.sendEvent(virtualViewId, 32768);
                    return true;
                }
                // Focusing the view that already holds focus returns false and sends no event.
                return false;
            }
            return false;
        }
    }
}
