// Stand-in for androidx.activity.OnBackPressedDispatcher: the last enabled callback added takes the back press.
package androidx.activity;

import java.util.ArrayList;

public class OnBackPressedDispatcher {
    final ArrayList<Object> callbacks = new ArrayList<>();

    /**
     * The owner is ignored here, unlike androidx, which adds the callback only while that
     * lifecycle is started and removes it on destroy.
     */
    public void addCallback(Object owner, Object callback) {
        callbacks.add(callback);
    }

    public void a(Object owner, Object callback) {
        addCallback(owner, callback);
    }

    public boolean handle() {
        for (int n = callbacks.size() - 1; n >= 0; n--) {
            Object c = callbacks.get(n);
            if (c instanceof OnBackPressedCallback && ((OnBackPressedCallback) c).enabled) {
                ((OnBackPressedCallback) c).handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
