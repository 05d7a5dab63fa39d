package prisavan.msgatiplus.CustomView.Store_View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import storyplayer.StoryPlayerListener;

/**
 * The segmented bar over a story: one segment per item. The current segment fills over
 * displayTime ms; then the next item is prepared and shown, and after the last one the listener
 * hears onStoriesFinished. The screen pauses it while media loads and resumes it when ready.
 */
public class StoryPlayerProgressView extends LinearLayout {
    private static final int MAX = 1000;

    /** Time of an image item; video items set their own time through setSingleStoryDisplayTime. */
    public int defaultDisplayTime = 4000;
    /** Time of the current item, in ms. */
    public int displayTime = 4000;

    private StoryPlayerListener listener;
    private final List<ProgressBar> bars = new ArrayList<>();
    private ValueAnimator animator;
    private int current;

    public StoryPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoryPlayerListener(StoryPlayerListener listener) {
        this.listener = listener;
    }

    public void setSingleStoryDisplayTime(int time) {
        displayTime = time;
    }

    public void setSingleStoryDisplayTime_out__defalt(int time) {
        defaultDisplayTime = time;
    }

    /** Shows count segments, the ones before index full, and plays item index. */
    public void start(int count, int index, Object item) {
        reset();
        int gap = (int) (getResources().getDisplayMetrics().density * 2);
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            bar.setProgress(i < index ? MAX : 0);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(gap, 0, gap, 0);
            addView(bar, params);
            bars.add(bar);
        }
        play(index, false);
    }

    private void play(int index, boolean moved) {
        current = index;
        if (listener != null) {
            listener.onStoryPrepare(index);
        }
        final ProgressBar bar = bars.get(index);
        animator = ValueAnimator.ofInt(0, MAX);
        animator.setDuration(Math.max(displayTime, 1));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> bar.setProgress((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (!cancelled) {
                    next();
                }
            }
        });
        animator.start();
        // The screen loads the item's media here and pauses the bar until it is ready.
        if (listener != null) {
            listener.onStoryChanged(index, moved);
        }
    }

    private void next() {
        bars.get(current).setProgress(MAX);
        if (current + 1 < bars.size()) {
            play(current + 1, true);
        } else if (listener != null) {
            listener.onStoriesFinished();
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /** Stops the bar and removes the segments. */
    public void reset() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        removeAllViews();
        bars.clear();
    }
}
