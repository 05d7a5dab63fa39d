/*
 * Click handler for SettingActive, picked by action: 0 finishes the activity, 1 creates a
 * SettingTask(0, settingActive) and shows a short del_chat toast (0 is Toast.LENGTH_SHORT), and
 * any other value flips the order category.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import prisavan.msgatiplus.Main_App.SettingActive;
import prisavan.msgatiplus.R;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActive activity;

    public SettingClickListener(SettingActive activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                return;
            case 1: {
                SettingActive settingActive = activity;
                new SettingTask(0, settingActive);
                Toast.makeText(settingActive, settingActive.getResources().getString(R.string.del_chat), 0).show();
                return;
            }
            default: {
                SettingActive settingActive = activity;
                // Any nonzero orderCategory counts as set and flips to false; only 0 flips to
                // true.
                if (settingActive.orderCategory == 0) {
                    settingActive.setOrderCategory(true);
                } else {
                    settingActive.setOrderCategory(false);
                }
            }
        }
    }
}
