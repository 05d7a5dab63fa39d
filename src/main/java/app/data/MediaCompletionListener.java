package app.data;

import android.view.MenuItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DispatchListener;
import app.chat.adapter.ChatAdapter;
import app.chat.api.ChatService;
import app.list.ActionClickListener;
import app.measurement.ActionDispatcher;
import app.network.ApiClient;
import audio.AudioPlayer;
import callbacks.UserActionCallback;
import chat.adapter.holder.AudioMessageHolder;
import menu.ViewHolderListener;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.UserByUser;

/**
 * A small listener whose owner decides the role: UserByUser's profile menu (value is the account),
 * Hash_Tag's pull to refresh (value is the tag), or a voice note that played to its end. The
 * server answers go to ActionDispatcher(21) and DispatchListener(22), which read owner.
 */
public final class MediaCompletionListener implements ViewHolderListener, SwipeRefreshLayout.OnRefreshListener, UserActionCallback {
    public final Object owner;
    public final Object value;

    public MediaCompletionListener(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        UserByUser user = (UserByUser) owner;
        ChatService service = (ChatService) ApiClient.getInstance().service;
        if (item.getItemId() == prisavan.msgatiplus.R.id.block) {
            service.addBlock((Account_Status) value, user.userId).enqueue(new ActionDispatcher(21, this));
            return true;
        }
        if (item.getItemId() == prisavan.msgatiplus.R.id.report) {
            service.addReport((Account_Status) value, user.userId, user.userId, "user").enqueue(new DispatchListener(22, this));
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // The tag's posts load again from the first page.
        ((Hash_Tag) owner).loadPosts((String) value, 0);
    }

    @Override
    public void updatePlayback(int state) {
        // A voice note that played to its end: its row goes back to the play icon at the start.
        if (state != AudioPlayer.COMPLETED || !(owner instanceof ActionClickListener)) {
            return;
        }
        ActionClickListener listener = (ActionClickListener) owner;
        ChatAdapter adapter = (ChatAdapter) listener.data;
        AudioMessageHolder holder = (AudioMessageHolder) listener.target;
        Chat_Models model = (Chat_Models) value;
        model.setIs_playing(false);
        model.setPlaying_seek(0);
        if (adapter.scheduler != null) {
            adapter.scheduler.shutdownNow();
        }
        adapter.requestManager.load(prisavan.msgatiplus.R.drawable.ic_play).into(holder.playButton);
        holder.seekBar.setProgress(0);
    }
}
