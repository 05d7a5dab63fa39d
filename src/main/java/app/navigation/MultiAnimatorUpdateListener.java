/*
 * Drives one animation target per listener. The type code chosen at construction decides what each
 * frame does. Type 0 fades a drawer layout's scrim, type 1 sets an animated view's progress and
 * redraws it, and any other type sets a delegate view's alpha. The target is cast on every frame,
 * so its class must match the type code.
 */
package app.navigation;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import anim.AnimMath;

import colors.ColorMath;

import delegates.FadingViewDelegate;
import delegates.ViewDelegate;

import views.AnimatedView;

public final class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int type;

    public MultiAnimatorUpdateListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private void updateScrim(ValueAnimator valueAnimator) {
        // The alpha is interpolated by the animated fraction between ScrimDefaults.alpha and 0,
        // then applied to a fixed base colour.
        int scrimColor = ColorMath.withAlpha(-1728053248, AnimMath.lerp(valueAnimator.getAnimatedFraction(), ScrimDefaults.alpha, 0));
        ((DrawerLayout) this.target).setScrimColor(scrimColor);
    }

    private void updateProgress(ValueAnimator valueAnimator) {
        AnimatedView animatedView = (AnimatedView) this.target;
        animatedView.getClass();
        animatedView.progress = (Float) valueAnimator.getAnimatedValue();
        // Only the view's dirty rectangle is invalidated, not the whole view.
        animatedView.invalidate(animatedView.dirtyRect);
    }

    private void updateAlpha(ValueAnimator valueAnimator) {
        ViewDelegate delegate = (FadingViewDelegate) this.target;
        delegate.view.setAlpha((Float) valueAnimator.getAnimatedValue());
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Any type other than 0 or 1 falls through to the alpha branch, so a mismatched target
        // fails with a ClassCastException rather than being ignored.
        switch (this.type) {
            case 0:
                updateScrim(valueAnimator);
                break;
            case 1:
                updateProgress(valueAnimator);
                break;
            default:
                updateAlpha(valueAnimator);
                break;
        }
    }
}
