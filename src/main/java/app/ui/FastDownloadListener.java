/*
 * Toggles a fast-download setting from SettingActive.fastDownValue rather than from isChecked.
 * Each call flips that value between 0 and 1, sets fastDownBox to match and writes fast_down to
 * the given preferences. Where needed, it also writes the image base address under "url" in the
 * "url" preferences file.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.CompoundButton;

import prisavan.msgatiplus.Main_App.SettingActive;

public final class FastDownloadListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActive settingActive;
    public final SharedPreferences preferences;

    public FastDownloadListener(SettingActive settingActive, SharedPreferences preferences) {
        this.settingActive = settingActive;
        this.preferences = preferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        SettingActive settingActive = this.settingActive;
        // A nonzero value switches to 0: the box is checked, the https address is written and
        // fast_down becomes 0.
        if (settingActive.fastDownValue != 0) {
            settingActive.fastDownBox.setChecked(true);
            SharedPreferences.Editor editor = settingActive.getSharedPreferences("url", Context.MODE_PRIVATE).edit();
            editor.putString("url", "https://media-host.example/messages/images/").apply();
            this.preferences.edit().putInt("fast_down", 0).apply();
            settingActive.fastDownValue = 0;
        } else {
            // A zero value switches to 1: the box is unchecked and fast_down becomes 1, while the
            // address changes only below SDK 29.
            settingActive.fastDownBox.setChecked(false);
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putInt("fast_down", 1).apply();
            // The plain HTTP image address is only stored below Android 10
            if (Build.VERSION.SDK_INT < 29) {
                editor = settingActive.getSharedPreferences("url", Context.MODE_PRIVATE).edit();
                editor.putString("url", "http://media-host.example/messages/images/").apply();
            }
            settingActive.fastDownValue = 1;
        }
    }
}
