package runnables;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;

/**
 * Posted after the list is laid out. Kind 1: the replied message that scrollToReply jumped to
 * blinks once so the user finds it.
 */
public final class PositionTask implements Runnable {
    public final Chatmessage activity;
    public final int position;
    public final int kind;

    public PositionTask(Chatmessage activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView.ViewHolder holder = activity.messageList.findViewHolderForAdapterPosition(position);
        if (kind == 1 && holder != null) {
            View row = holder.itemView;
            row.setAlpha(0.3f);
            row.animate().alpha(1f).setDuration(600).start();
        }
    }
}
