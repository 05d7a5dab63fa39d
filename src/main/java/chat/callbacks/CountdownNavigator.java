/*
 * Countdown timer that, when it runs out, moves either the chat screen or the start screen on. The
 * chat variant runs 200 ms with a 200 ms tick interval and hands off to
 * Chatmessage.onCountdownFinish. The start variant runs 3 s, ticking each second, and on finish
 * shows ThemeFragment or opens MainActivity depending on Start.login.
 */
package chat.callbacks;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.fragment.app.G_2;

import app.ui2.ThemeFragment;

import state.AppState;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.Start;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.R;

public final class CountdownNavigator extends CountDownTimer {

    // 0: timer of the chat screen, 1: timer of the start screen
    public final int kind;
    /**
     * Each constructor pairs its kind with its activity type, which is what keeps the casts in
     * onFinish valid.
     */
    public final Base_Actvity activity;

    public CountdownNavigator(Start startActivity) {
        super(3000L, 1000L);
        kind = 1;
        activity = startActivity;
    }

    public CountdownNavigator(Chatmessage chatmessage) {
            super(200L, 200L);
            kind = 0;
            activity = chatmessage;
    }


    @Override public void onTick(long l) {
        switch (kind) {
            case 0:
                break;
            default:
                // On the start timer, the first tick moves AppState.ticked from 0 to 1; a value
                // that is already non-zero is left as it is.
                if (AppState.ticked == 0) {
                    AppState.ticked = 1;
                }
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 0:
                ((Chatmessage) activity).onCountdownFinish();
                return;
            default: {
                // ಟೈಮರ್ ಮುಗಿದಾಗ — login ಗೆ ಅನುಗುಣವಾಗಿ ನಾವಿಗೇಟ್ ಮಾಡುತ್ತದೆ
                Start start = (Start) activity;
                // login 0 shows ThemeFragment in the container. Any other value opens
                // MainActivity and finishes Start, so back does not return to it.
                if (start.login == 0) {
                    ThemeFragment fragment = new ThemeFragment();
                    G_2 fragmentManager = start.A();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.k(R.id.frames, fragment);
                    transaction.f();
                } else {
                    start.startActivity(new Intent(start.getApplicationContext(), MainActivity.class));
                    start.finish();
                }
                return;
            }
        }
    }
}
