/*
 * Drives a swipe-to-reply gesture on chat rows. It records the dragged row and moves it sideways,
 * capped near 130dp. It animates a 0 to 1 fraction while the row is past 30dp and gives haptic
 * feedback once at 100dp. g installs a SwipeTouchListener that reads view and dpToPx to decide the
 * reply on finger lift and sets released, which makes d report no direction once. f must run
 * before g, because g reads the view that f assigns.
 */
package app.swipe;

import chatui.ChatSwipeListener;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;

import com.google.android.gms.internal.measurement.c2_2;

import compat.ElevationCompat;
import compat.ViewRegistry;

import java.util.WeakHashMap;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;

public final class SwipeCallback extends r_2 {
    public final Chatmessage chatActivity;
    public final ChatSwipeListener chatAdapter;
    /**
     * Progress from 0 to 1, raised while the row sits at or beyond 30dp and lowered below that.
     */
    public float fraction;
    public float lastX;
    /**
     * Wall-clock millis of the previous g call; starting at 0 makes the first step use the 17ms
     * cap.
     */
    public long lastTime;
    /**
     * Set true by SwipeTouchListener on finger up or cancel and false on other events; d consumes
     * it.
     */
    public boolean released;
    public boolean swiped;
    /**
     * Keeps the haptic pulse to once per drag; reset only when the row returns to 0 or less.
     */
    public boolean triggered;
    public View view;

    public SwipeCallback(Chatmessage chatmessage, ChatSwipeListener handler) {
        a = -1;
        this.chatActivity = chatmessage;
        this.chatAdapter = handler;
    }

    // Converts relative direction flags; right after a release it reports no direction once.
    @Override
    public final int d(int flags, int layoutDirection) {
        // Right after a release this returns 0 a single time and clears the flag, so the next call
        // converts normally.
        if (this.released) {
            this.released = false;
            return 0;
        }
        // 0x303030 selects bits 4 and 5 of each of the three low bytes; flags with none of them
        // set pass through unchanged.
        int relative = flags & 0x303030;
        if (relative == 0) {
            return flags;
        }
        int rest = flags & ~relative;
        if (layoutDirection == 0) {
            // With layoutDirection 0, 0x10 becomes 0x4 and 0x20 becomes 0x8; bits outside the mask
            // are kept as they are.
            return (relative >> 2) | rest;
        }
        int shifted = relative >> 1;
        // Otherwise the two bits swap: 0x10 shifts to 0x8, outside the mask, and stays, while 0x20
        // shifts to 0x10, inside the mask, and moves on to 0x4.
        return rest | (~0x303030 & shifted) | ((shifted & 0x303030) >> 2);
    }

    // The display density is cached in a shared static field.
    public final int dpToPx(int dp) {
        float value = dp;
        Chatmessage activity = this.chatActivity;
        // 1.0 counts as not yet measured, so the density is read from resources on first use; if
        // that read throws, the factor stays 1.0 and dp passes through unscaled.
        if (c2_2.a == 1.0f) {
            try {
                c2_2.a = activity.getResources().getDisplayMetrics().density;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rounds up: at density 2.75, 130dp gives ceil(357.5) = 358 px; an input of 0 always gives
        // 0.
        return value == 0.0f ? 0 : (int) Math.ceil(c2_2.a * value);
    }

    @Override
    public final int f(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Stores the row so g and SwipeTouchListener can read its translation; 1028 is 0x404, with
        // bit value 4 set in both the low byte and the next byte.
        this.view = viewHolder.itemView;
        return 1028;
    }

    @Override
    public final void g(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == 1) {
            // A fresh SwipeTouchListener replaces the list's touch listener on each call with
            // actionState 1, bound to the current holder.
            recyclerView.setOnTouchListener(new SwipeTouchListener(this, viewHolder));
        }
        View view = this.view;
        // The row moves only while it is short of 130dp or dX falls below the previous dX, so
        // dragging past the cap leaves it in place while pulling back always tracks.
        if (view.getTranslationX() < dpToPx(130) || dX < this.lastX) {
            View itemView = viewHolder.itemView;
            if (isCurrentlyActive) {
                int tagId = R.id.item_touch_helper_previous_elevation;
                // The tag doubles as a marker: elevation is raised only while it is absent, and
                // the earlier value is kept under it.
                if (itemView.getTag(tagId) == null) {
                    WeakHashMap weakHashMap = ViewRegistry.viewMap;
                    Float previousElevation = Float.valueOf(ElevationCompat.getElevation(itemView));
                    int childCount = recyclerView.getChildCount();
                    float maxElevation = 0.0f;
                    for (int index = 0; index < childCount; index++) {
                        View childAt = recyclerView.getChildAt(index);
                        if (childAt != itemView) {
                            WeakHashMap weakHashMap2 = ViewRegistry.viewMap;
                            float elevation = ElevationCompat.getElevation(childAt);
                            if (elevation > maxElevation) {
                                maxElevation = elevation;
                            }
                        }
                    }
                    // Places the row 1 above its highest sibling so it draws over them while
                    // dragged.
                    ElevationCompat.setElevation(itemView, maxElevation + 1.0f);
                    itemView.setTag(tagId, previousElevation);
                }
            }
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
            this.lastX = dX;
            this.swiped = true;
        }
        View currentView = this.view;
        float translationX = currentView.getTranslationX();
        long currentTimeMillis = System.currentTimeMillis();
        // Elapsed time is capped at 17ms, so a stall or the first call adds at most 17/180, about
        // 0.094; at 17ms per call the fraction climbs from 0 to 1 in 11 calls.
        long min = Math.min(17L, currentTimeMillis - this.lastTime);
        this.lastTime = currentTimeMillis;
        if (translationX >= dpToPx(30)) {
            float current = this.fraction;
            if (current < 1.0f) {
                this.fraction = current + (((float) min) / 180.0f);
                if (this.fraction > 1.0f) {
                    this.fraction = 1.0f;
                } else {
                    // A redraw is requested only while the fraction is still changing; the step
                    // that reaches the limit requests none.
                    this.view.invalidate();
                }
            }
        } else if (translationX <= 0.0f) {
            // At or left of the origin the gesture state resets, so the next drag can trigger
            // again.
            this.fraction = 0.0f;
            this.swiped = false;
            this.triggered = false;
        } else {
            float current = this.fraction;
            if (current > 0.0f) {
                this.fraction = current - (((float) min) / 180.0f);
                // Below 0.1 the fraction snaps to 0 instead of creeping down in small steps.
                if (this.fraction < 0.1f) {
                    this.fraction = 0.0f;
                } else {
                    this.view.invalidate();
                }
            }
        }
        if (!this.swiped || this.triggered) {
            return;
        }
        // Feedback fires the first time the row reaches 100dp, the same distance
        // SwipeTouchListener needs to start a reply.
        if (this.view.getTranslationX() >= dpToPx(100)) {
            this.view.performHapticFeedback(3, 1);
            this.triggered = true;
        }
    }
}
