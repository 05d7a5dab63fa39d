/*
 * Immutable pair holding a KeyEvent.Callback with an int priority, both fixed at construction.
 */
package app.chat.handlers;

import android.view.KeyEvent;

public final class KeyCallbackHolder {
    public final KeyEvent.Callback callback;
    public final int priority;

    public KeyCallbackHolder(KeyEvent.Callback callback, int priority) {
        this.priority = priority;
        this.callback = callback;
    }
}
