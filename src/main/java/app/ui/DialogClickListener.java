/*
 * Click handler for MainActivity's dialog buttons, chosen by action: 0 dismisses activity.dialog,
 * 1 dismisses it and then shows a RateDialog, and any other value finishes the activity.
 */
package app.ui;

import android.view.View;

import app.ui2.RateDialog;
import prisavan.msgatiplus.Main_App.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public DialogClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
               activity.dialog.dismiss();
                return;
            case 1:
                MainActivity mainActivity = activity;
                mainActivity.dialog.dismiss();
                new RateDialog(mainActivity).show();
                return;
            default:
                activity.finish();
        }
    }
}
