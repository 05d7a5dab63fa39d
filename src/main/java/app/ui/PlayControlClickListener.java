/*
 * Handles taps on the video player's controls, picking the behaviour from an action code fixed at
 * construction: 1 flips the favourite flag, 0 ends in scanSavedFile, and any other code ends in
 * downloadVideo. Below API 33, codes 0 and the default first pass the WRITE_EXTERNAL_STORAGE name
 * to E.f_2.a. A non-zero result sends that name to one of VideoPlay's launchers instead of running
 * the action. The listener reads and writes VideoPlay's fields directly (loved, loveButton,
 * activity, notificationId), so its state is that screen's state.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.db.migration.ListAdapterHelper;

import prisavan.msgatiplus.Main_App.VideoPlay;
import prisavan.msgatiplus.R;

public final class PlayControlClickListener implements View.OnClickListener {

    // 1 toggles the favourite; the other actions need storage permission below API 33
    public final int action;
    /**
     * Screen whose fields are read and changed on every tap; it is held for as long as the
     * listener lives.
     */
    public final VideoPlay play;

    public PlayControlClickListener(VideoPlay play, int action) {
        this.action = action;
        this.play = play;
    }

    @Override
    public final void onClick(View v) {

        VideoPlay play = this.play;

        switch (action) {

            case 0:

                // From API 33 the permission branch is skipped entirely and scanSavedFile runs
                // straight away.
                if (Build.VERSION.SDK_INT < 33) {

                    // Only a result of 0 lets the action run in this tap. Any other result hands
                    // the permission name to settingsLauncher, whichever way D.f_2.e answers.
                    if (E.f_2.a(play, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {

                        if (D.f_2.e(play, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            play.settingsLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");

                        } else {
                            play.settingsLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    } else {

                        int unset = VideoPlay.UNSET;
                        play.scanSavedFile();
                    }

                } else {
                    int unset = VideoPlay.UNSET;
                    play.scanSavedFile();
                }
                break;

            case 1:

                // Only a value of exactly 1 counts as favourite. The DAO row, icon, toast and
                // field are changed together so they stay in step; for example loved 1 leads to
                // updateStatus(0, notificationId), favorite_off and loved 0.
                if (play.loved == 1) {

                    ListAdapterHelper.getInstance(play)
                        .getRequestDao()
                        .updateStatus(0, play.notificationId);

                    play.loveButton.setImageResource(R.drawable.favorite_off);

                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                        play.activity,
                        "تمت الازالة من المفضلة",
                        0).show();

                    play.loved = 0;

                } else {

                    ListAdapterHelper.getInstance(play)
                        .getRequestDao()
                        .updateStatus(1, play.notificationId);

                    play.loveButton.setImageResource(R.drawable.favorite_on);

                    Toast.makeText(
                        play.activity,
                        "تمة الاضافة الى المفضلة",
                        0).show();

                    play.loved = 1;
                }
                break;

            // Reached by any action other than 0 or 1. It is gated the same way as case 0 but uses
            // permissionLauncher and ends in downloadVideo.
            default:

                if (Build.VERSION.SDK_INT < 33) {

                    if (E.f_2.a(play, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {

                        if (D.f_2.e(play, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            play.permissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");

                        } else {
                            play.permissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                        }

                    } else {
                        int unset = VideoPlay.UNSET;
                        play.downloadVideo();
                    }

                } else {
                    int unset = VideoPlay.UNSET;
                    play.downloadVideo();
                }
                break;
        }
    }
}
