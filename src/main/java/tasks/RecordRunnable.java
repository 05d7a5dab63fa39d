package tasks;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;

/**
 * Chatmessage's recording timer (kind 13): while a voice note is recorded, the held record button
 * pulses once a second; finishRecording removes the task and resets the button.
 */
public final class RecordRunnable implements Runnable {
    public final int kind;
    public final Chatmessage activity;

    public RecordRunnable(int kind, Chatmessage activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isRecording) return;
        long seconds = (android.os.SystemClock.elapsedRealtime() - activity.recordStartTime) / 1000;
        activity.animateScale(seconds % 2 == 0 ? 1.3f : 1.1f);
        activity.handler.postDelayed(this, 1000);
    }
}
