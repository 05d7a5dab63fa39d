/*
 * Sets the profile screen's loading view visibility when an animation ends, using a mode and a
 * hide flag given at construction.
 */
package app.profile.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import prisavan.msgatiplus.User_Section.Profile.UserediteProfil;

public final class ProfileFadeListener extends AnimatorListenerAdapter {

    public final int visibilityMode;
    public final UserediteProfil profile;
    /**
     * Its meaning flips with the mode: mode 0 with hide true gives GONE, while mode 1 with hide
     * true gives VISIBLE.
     */
    public final boolean hide;

    public ProfileFadeListener(UserediteProfil profile, boolean hide, int visibilityMode) {
        super();
        this.visibilityMode = visibilityMode;
        this.profile = profile;
        this.hide = hide;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Mode 0 hides the view when "hide" is set; any other mode inverts that
        switch (this.visibilityMode) {
            case 0:
                this.profile.loadingView.setVisibility(this.hide ? View.GONE : View.VISIBLE);
                break;
            default:
                this.profile.loadingView.setVisibility(this.hide ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
