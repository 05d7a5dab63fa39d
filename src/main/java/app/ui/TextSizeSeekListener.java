package app.ui;

import android.widget.SeekBar;

import app.messages.MiscUtils;
import prisavan.msgatiplus.Main_App.SettingActive;

/**
 * Action 0 drives bar1ValueText, titleText and selectedValue; any other action drives
 * bar0ValueText, headerText and pendingValue.
 */
public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    public final SettingActive settingActive;

    public TextSizeSeekListener(SettingActive activity, int action) {
        this.action = action;
        this.settingActive = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seek) {
        int action = this.action;
    }

    @Override
    public final void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        // Runs on every step, whether from the user or from code, so the preview follows the bar.
        // setTextSize(float) takes sp, so progress 18 means 18sp.
        switch (this.action) {
            case 0:
                SettingActive settingActive = this.settingActive;
                settingActive.bar1ValueText.setText(String.valueOf(progress));
                settingActive.titleText.setTextSize((float) progress);
                settingActive.selectedValue = progress;
                return;
            default:
                SettingActive settingActive2 = this.settingActive;
                settingActive2.bar0ValueText.setText(String.valueOf(progress));
                settingActive2.headerText.setTextSize((float) progress);
                settingActive2.pendingValue = progress;
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seek) {
        // The value is saved only when a drag ends, giving one preference write per drag, and the
        // static MiscUtils field gets the same value. Progress set from code never reaches here,
        // so the value is read from the bar: a touch without a move saves the shown size.
        switch (this.action) {
            case 0:
                SettingActive settingActive = this.settingActive;
                settingActive.selectedValue = seek.getProgress();
                settingActive.prefsEditor.putInt("catytextsize", settingActive.selectedValue);
                settingActive.prefsEditor.apply();
                MiscUtils.minLength = settingActive.selectedValue;
                return;
            default:
                SettingActive settingActive2 = this.settingActive;
                settingActive2.pendingValue = seek.getProgress();
                settingActive2.prefsEditor.putInt("textsize", settingActive2.pendingValue);
                settingActive2.prefsEditor.apply();
                MiscUtils.bufferSize = settingActive2.pendingValue;
        }
    }

    private final void onSeekStart(SeekBar seekBar) {
    }

    private final void onSeekStop(SeekBar seekBar) {
    }
}
