package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Sets the fragment's progress view visibility when an animation ends.
 * Mode 0 hides it when {@code visible} is set; any other mode shows it.
 */
public final class VisibilityAnimListener extends AnimatorListenerAdapter {
    private final int mode;
    private final ShareStatusFragment fragment;
    private final boolean visible;

    public VisibilityAnimListener(ShareStatusFragment fragment, boolean visible, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.visible = visible;
    }


    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                View view = this.fragment.progressBar;
                // 8 is View.GONE and 0 is View.VISIBLE. Mode 0 inverts the flag, so true removes
                // the progress view from the layout.
                view.setVisibility(this.visible ? 8 : 0);
                break;
            default:
                View view2 = this.fragment.progressBar;
                // Other modes apply the flag directly. False makes the view GONE, so it takes no
                // space.
                view2.setVisibility(this.visible ? 0 : 8);
                break;
        }
    }
}
