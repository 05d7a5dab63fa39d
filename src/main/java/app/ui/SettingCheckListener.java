/*
 * Check-change handler for SettingActive switches, picked by action. 0 follows the "alabrag" topic
 * through FirebaseMessaging and the alabrag_noti preference, and 1 flips the internt_mod
 * preference from the static MiscUtils.maxLength. 2 to 4 pick the dark, girl or light theme, and
 * any other value passes isChecked to setOrderCategory. Preference writes go through the shared
 * settingActive.prefsEditor.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import app.measurement.ActionDispatcher;
import app.messages.MiscUtils;
import app.version.TypedWrapper;
import prisavan.msgatiplus.Main_App.SettingActive;
import prisavan.msgatiplus.R;

import prefs.PrefsManager;

public final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final SettingActive settingActive;

    public SettingCheckListener(SettingActive activity, int action) {
        this.action = action;
        this.settingActive = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (action) {
            case 0: {
                SettingActive settingActive = this.settingActive;
                if (isChecked) {
                    // Enabling needs a connected active network. Without one, or without a
                    // ConnectivityManager, the switch is turned back off and a long toast (1 is
                    // Toast.LENGTH_LONG) shows R.string.collection.
                    ConnectivityManager connectivityManager = (ConnectivityManager) settingActive.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                    if (networkInfo != null && networkInfo.isConnected()) {
                        settingActive.prefsEditor.putInt("alabrag_noti", 1).apply();
                        FirebaseMessaging.c().h("alabrag").f(new TypedWrapper(4, this));
                        return;
                    }
                    settingActive.alarmBox.setChecked(false);
                    Toast.makeText(settingActive, settingActive.getResources().getString(R.string.collection), 1).show();
                } else {
                    // Disabling skips the network check.
                    FirebaseMessaging.c().k("alabrag").f(new ActionDispatcher(3, this));
                    settingActive.prefsEditor.putInt("alabrag_noti", 0).apply();
                }
                return;
            }
            case 1:
                // Ignores isChecked and toggles from MiscUtils.maxLength: 0 becomes 1 and the box
                // is checked, while 1 becomes 0 and the box is unchecked. Any other value changes
                // nothing, and internt_mod is written with the same value as the static field.
                if (MiscUtils.maxLength == 0) {
                    settingActive.notificationBox.setChecked(true);
                    settingActive.prefsEditor.putInt("internt_mod", 1);
                    settingActive.prefsEditor.apply();
                    MiscUtils.maxLength = 1;
                } else if (MiscUtils.maxLength == 1) {
                    settingActive.prefsEditor.putInt("internt_mod", 0);
                    MiscUtils.maxLength = 0;
                    settingActive.prefsEditor.apply();
                    settingActive.notificationBox.setChecked(false);
                }
                return;
            case 2:
                // Theme cases act only on checked events. All three boxes are set so that only the
                // chosen one is checked, the theme name goes under theme_plus and the activity is
                // recreated to apply it. Unchecked events do nothing, so the setChecked(false)
                // calls cause no further writes through this listener.
                if (isChecked) {
                    SettingActive activity = settingActive;
                    activity.lightThemeBox.setChecked(false);
                    activity.darkThemeBox.setChecked(true);
                    activity.girlThemeBox.setChecked(false);
                    PrefsManager.getInstance(activity).getClass();
                    PrefsManager.putString("theme_plus", "AppTheme_Dark");
                    activity.recreate();
                }
                return;
            case 3:
                if (isChecked) {
                    SettingActive activity = settingActive;
                    activity.lightThemeBox.setChecked(false);
                    activity.darkThemeBox.setChecked(false);
                    activity.girlThemeBox.setChecked(true);
                    PrefsManager.getInstance(activity).getClass();
                    PrefsManager.putString("theme_plus", "AppTheme_Girl");
                    activity.recreate();
                }
                return;
            case 4:
                if (isChecked) {
                    SettingActive activity = settingActive;
                    activity.lightThemeBox.setChecked(true);
                    activity.darkThemeBox.setChecked(false);
                    activity.girlThemeBox.setChecked(false);
                    PrefsManager.getInstance(activity).getClass();
                    PrefsManager.putString("theme_plus", "AppTheme_Light");
                    activity.recreate();
                }
                return;
            default:
                settingActive.setOrderCategory(isChecked);
        }
    }
}
