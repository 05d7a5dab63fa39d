/*
 * Touch handler for a StoryDialog's viewer that turns a press into a pause, a tap step or a swipe
 * between story groups. ACTION_DOWN pauses progress; ACTION_UP measures the horizontal move from
 * the recorded start x. A move over 150px changes storyIndex, restarts progressView on that
 * group's current item and refreshes the views, or dismisses at either end. A shorter move
 * released within a second calls previousStep or nextStep by the side of the pivot where the
 * finger lifted, and a longer hold just resumes. Both modes map swipe directions the same way;
 * other modes also toggle setPlaying and take the tap side from the touched view.
 */
package app.story;

import stories.StoryGroup;
import stories.StoryItem;

import prisavan.msgatiplus.CustomView.Store_View.StoryPlayerProgressView;

import android.view.MotionEvent;
import android.view.View;

public final class SwipeTouchListener implements View.OnTouchListener {
    /**
     * 0 uses photoView's pivot for the tap side; any other value uses the touched view and also
     * toggles setPlaying.
     */
    public final int mode;
    /**
     * All gesture state (times, x positions, storyIndex) lives on this dialog, so it carries over
     * from the down event to the up event.
     */
    public final StoryDialog viewer;

    public SwipeTouchListener(StoryDialog storyViewerDialog, int i) {
        this.mode = i;
        this.viewer = storyViewerDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                // ACTION_DOWN: records the start time in milliseconds and the start x. Returning
                // true is needed to receive the matching up event.
                if (event.getAction() == 0) {
                    this.viewer.startTimeMs = System.currentTimeMillis();
                    this.viewer.touchStartX = event.getX();
                    this.viewer.progressView.pause();
                    return true;
                } else if (event.getAction() == 1) {
                    // The release x goes into touchStartY, and touchX is release minus start, so
                    // it is negative for a leftward swipe.
                    this.viewer.touchStartY = event.getX();
                    float touchX = this.viewer.touchStartY - this.viewer.touchStartX;
                    // pressEndTime is the press length in whole seconds, taken from the elapsed
                    // milliseconds, so a press under one second counts as a tap.
                    this.viewer.pressStartTime = System.currentTimeMillis();
                    StoryDialog storyViewerDialog = this.viewer;
                    storyViewerDialog.pressEndTime =
                            (storyViewerDialog.pressStartTime - storyViewerDialog.startTimeMs) / 1000;
                    // A horizontal move of more than 150px switches to the neighbouring story group.
                    if (Math.abs(touchX) > 150.0f) {
                        // Example: start x 400, release x 200 gives touchX -200, over 150 in size,
                        // and 200 <= 400, so this leftward swipe moves to the next group.
                        if (this.viewer.touchStartY <= this.viewer.touchStartX) {
                            StoryDialog storyViewerDialog2 = this.viewer;
                            // At the last group a leftward swipe dismisses instead, so storyIndex
                            // never passes stories.size() - 1.
                            if (storyViewerDialog2.storyIndex < storyViewerDialog2.stories.size() - 1) {
                                StoryDialog storyViewerDialog3 = this.viewer;
                                int nextIndex = storyViewerDialog3.storyIndex + 1;
                                storyViewerDialog3.storyIndex = nextIndex;
                                StoryDialog storyViewerDialog4 = this.viewer;
                                storyViewerDialog4.progressView.reset();
                                StoryPlayerProgressView storyProgressView = this.viewer.progressView;
                                int size = ((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).getItems().size();
                                int itemIndex = ((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).currentIndex;
                                StoryItem storyItem = (StoryItem)((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).getItems().get(((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).currentIndex);
                                // start gets the new group's item count, its stored currentIndex
                                // and the item there, so going back to a group continues from its
                                // kept item; each group needs a valid currentIndex or get throws.
                                storyProgressView.start(size, itemIndex, storyItem);
                                this.viewer.refreshStoryViews();
                            } else {
                                StoryDialog storyViewerDialog5 = this.viewer;
                                storyViewerDialog5.dismiss();
                            }
                        } else if (this.viewer.storyIndex > 0) {
                            StoryDialog storyViewerDialog6 = this.viewer;
                            storyViewerDialog6.storyIndex -= 1;
                            StoryDialog storyViewerDialog7 = this.viewer;
                            storyViewerDialog7.progressView.reset();
                            StoryPlayerProgressView storyProgressView2 = this.viewer.progressView;
                            int size2 = ((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).getItems().size();
                            int itemIndex2 = ((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).currentIndex;
                            StoryItem storyItem2 = (StoryItem)((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).getItems().get(((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).currentIndex);
                            storyProgressView2.start(size2, itemIndex2, storyItem2);
                            this.viewer.refreshStoryViews();
                        } else {
                            StoryDialog storyViewerDialog8 = this.viewer;
                            storyViewerDialog8.dismiss();
                        }
                        // Swipes report the event as handled; taps, holds and cancels fall through
                        // to false.
                        return true;
                    } else if (this.viewer.pressEndTime == 0) {
                        float touchEndX = event.getX();
                        // A release left of photoView's pivot steps back, otherwise forward; with
                        // the default pivot at the view's centre this splits the view in half.
                        if (this.viewer.photoView.getPivotX() > touchEndX) {
                            StoryDialog.previousStep(this.viewer);
                        } else {
                            StoryDialog.nextStep(this.viewer);
                        }
                    } else {
                        // A hold of a second or more does not navigate; it only resumes the
                        // progress paused on ACTION_DOWN.
                        this.viewer.progressView.resume();
                    }
                } else if (event.getAction() == 3) {
                    // ACTION_CANCEL (3), as when a parent takes over the gesture, resumes without
                    // navigating.
                    this.viewer.progressView.resume();
                }
                return false;
            // Same thresholds and directions as mode 0, plus setPlaying(false) on down and
            // setPlaying(true) on release or cancel.
            default:
                if (event.getAction() == 0) {
                    this.viewer.startTimeMs = System.currentTimeMillis();
                    this.viewer.touchStartX = event.getX();
                    this.viewer.setPlaying(false);
                    this.viewer.progressView.pause();
                    return true;
                } else if (event.getAction() == 1) {
                    // setPlaying(true) runs on every release before it is known whether the
                    // gesture is a swipe, tap or hold; the hold branch calls it again.
                    this.viewer.setPlaying(true);
                    this.viewer.touchStartY = event.getX();
                    float touchX2 = this.viewer.touchStartY - this.viewer.touchStartX;
                    this.viewer.pressStartTime = System.currentTimeMillis();
                    StoryDialog storyViewerDialog9 = this.viewer;
                    storyViewerDialog9.pressEndTime =
                            (storyViewerDialog9.pressStartTime - storyViewerDialog9.startTimeMs) / 1000;
                    if (Math.abs(touchX2) > 150.0f) {
                        // Example: start x 100, release x 400 gives touchX2 300, over 150, and 400
                        // > 100, so this is a rightward swipe back one group.
                        if (this.viewer.touchStartY > this.viewer.touchStartX) {
                            StoryDialog storyViewerDialog10 = this.viewer;
                            int index = storyViewerDialog10.storyIndex;
                            if (index > 0) {
                                StoryDialog storyViewerDialog11 = this.viewer;
                                int previousIndex = index - 1;
                                storyViewerDialog11.storyIndex = previousIndex;
                                StoryDialog storyViewerDialog12 = this.viewer;
                                storyViewerDialog12.progressView.reset();
                                this.viewer.progressView.start(
                                        ((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).getItems().size(),
                                        ((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).currentIndex,
                                        (StoryItem)((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).getItems().get(((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).currentIndex));
                                this.viewer.refreshStoryViews();
                            } else {
                                StoryDialog storyViewerDialog13 = this.viewer;
                                storyViewerDialog13.dismiss();
                            }
                        } else {
                            StoryDialog storyViewerDialog14 = this.viewer;
                            int currentIndex = storyViewerDialog14.storyIndex;
                            // With a single group, both swipe directions end in dismiss.
                            int lastIndex = storyViewerDialog14.stories.size() - 1;
                            if (currentIndex < lastIndex) {
                                StoryDialog storyViewerDialog15 = this.viewer;
                                int nextIndex = storyViewerDialog15.storyIndex + 1;
                                storyViewerDialog15.storyIndex = nextIndex;
                                StoryDialog storyViewerDialog16 = this.viewer;
                                storyViewerDialog16.progressView.reset();
                                this.viewer.progressView.start(
                                        ((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).getItems().size(),
                                        ((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).currentIndex,
                                        (StoryItem)((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).getItems().get(((StoryGroup)this.viewer.stories.get(this.viewer.storyIndex)).currentIndex));
                                this.viewer.refreshStoryViews();
                            } else {
                                StoryDialog storyViewerDialog17 = this.viewer;
                                storyViewerDialog17.dismiss();
                            }
                        }
                        return true;
                    } else if (this.viewer.pressEndTime == 0) {
                        float touchEndX2 = event.getX();
                        // view is the view this listener is attached to, so its pivot, not
                        // photoView's, decides the tap side.
                        if (view.getPivotX() > touchEndX2) {
                            StoryDialog.previousStep(this.viewer);
                        } else {
                            StoryDialog.nextStep(this.viewer);
                        }
                    } else {
                        // A hold resumes progress and playing, undoing both pauses from
                        // ACTION_DOWN.
                        this.viewer.progressView.resume();
                        this.viewer.setPlaying(true);
                    }
                } else if (event.getAction() == 3) {
                    this.viewer.progressView.resume();
                    this.viewer.setPlaying(true);
                }
                return false;
        }
    }
}
