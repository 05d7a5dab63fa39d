/*
 * Click handler for the Hash_Tag screen. Mode 0 finishes the activity, and any other mode calls
 * a(3) on its snackbar field and leaves the screen open.
 */
package app.chat.handlers;

import android.view.View;

import prisavan.msgatiplus.User_Section.Hash_Tag;

public final class HashTagClickListener implements View.OnClickListener {
    private final Hash_Tag activity;
    private final int mode;

    public HashTagClickListener(Hash_Tag activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int mode = this.mode;
        if (mode != 0) {
            this.activity.snackbar.a(3);
            return;
        }
        this.activity.finish();
    }
}
