/*
 * A back-press callback whose behaviour depends on mode: mode 2 steps back inside MainActivity or
 * shows an exit dialog, and any other mode finishes owner. The two public constructors differ in
 * whether the callback starts enabled.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;

import androidx.activity.OnBackPressedCallback;

import java.util.concurrent.CopyOnWriteArrayList;

import app.callbacks.CategoryPostsFragment;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.R;

public final class ListenerHolder extends OnBackPressedCallback {
    public final CopyOnWriteArrayList listeners;
    public boolean flag;
    public int mode;
    public Object owner;
    public Object callback;

    public ListenerHolder(int mode, Object owner) {
        // Passes false, so this callback starts disabled; the Base_Actvity constructor passes true
        // instead.
        this(false);
        this.mode = mode;
        this.owner = owner;
    }

    public ListenerHolder(Base_Actvity activity, int mode) {
        this(true);
        this.mode = mode;
        this.owner = activity;
    }

    public ListenerHolder(boolean flag) {
        super(flag);
        this.flag = flag;
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * Back on MainActivity (mode 2) leaves a category's messages for the category list; on the
     * list it asks before leaving (stay, rate the app, exit). Every other screen closes.
     */
    @Override
    public void handleOnBackPressed() {
        // owner must be an Activity for every mode other than 2, or this cast throws
        // ClassCastException.
        if (mode != 2) {
            ((Activity) owner).finish();
            return;
        }
        MainActivity main = (MainActivity) owner;
        if (CategoryPostsFragment.class.getName().equals(main.mimeType)) {
            // Clearing mimeType first means the next back press no longer matches and reaches the
            // exit dialog.
            main.mimeType = null;
            main.setupFragment();
            return;
        }
        Dialog dialog = new Dialog(main);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.exit_stay).setOnClickListener(new DialogClickListener(main, 0));
        dialog.findViewById(R.id.exit_rate).setOnClickListener(new DialogClickListener(main, 1));
        dialog.findViewById(R.id.exit_quit).setOnClickListener(new DialogClickListener(main, 2));
        // Each back press on the list builds a new dialog and overwrites main.dialog with it.
        main.dialog = dialog;
        dialog.show();
    }
}
