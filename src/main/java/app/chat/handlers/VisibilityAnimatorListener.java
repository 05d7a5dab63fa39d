/*
 * Animator callbacks for two owners: the progress bar of SendMessages for kinds 0 and 1, and an
 * androidx.recyclerview.widget.k_2 for kind 2, with the constructor fixing kind and payload type
 * together. For kinds 0 and 1 skipNext is a fixed choice of end visibility that kind 1 inverts;
 * for kind 2 it marks a cancel so the following end is ignored once.
 */
package app.chat.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import prisavan.msgatiplus.User_Section.SendMessages;

/**
 * Animator listener whose action depends on kind: kinds 0 and 1 set the progress bar's
 * visibility of {@link SendMessages} when the animation ends, kind 2 updates the bound
 * {@code androidx.recyclerview.widget.k_2} unless the animation was cancelled.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    public final Object payload;
    /**
     * Example: startInvisible true makes kind 0 end GONE and kind 1 end VISIBLE.
     */
    public boolean skipNext;

    public VisibilityAnimatorListener(SendMessages payload, boolean startInvisible, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.skipNext = startInvisible;
    }

    public VisibilityAnimatorListener(androidx.recyclerview.widget.k_2 payload) {
        this.payload = payload;
        this.skipNext = false;
        this.kind = 2;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 2: {
                // Android follows a cancel with an end callback, which this flag turns into a
                // no-op.
                skipNext = true;
                return;
            }
            default: {
                super.onAnimationCancel(animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0: {
                ((SendMessages) payload).progressBar.setVisibility(this.skipNext ? View.GONE : View.VISIBLE);
                return;
            }
            case 1: {
                ((SendMessages) payload).progressBar.setVisibility(this.skipNext ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                if (skipNext) {
                    skipNext = false;
                    return;
                }
                androidx.recyclerview.widget.k_2 owner = (androidx.recyclerview.widget.k_2) payload;
                // Only an animated value of exactly 0.0 takes the first branch; any other end
                // value takes the second.
                if (((Float) owner.z.getAnimatedValue()).floatValue() == 0.0f) {
                    owner.A = 0;
                    owner.j(0);
                } else {
                    owner.A = 2;
                    owner.s.invalidate();
                }
                return;
            }
        }
    }
}
