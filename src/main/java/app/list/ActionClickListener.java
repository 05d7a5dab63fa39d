/*
 * Handles clicks for several unrelated lists and screens. The int mode fixed at construction picks
 * a branch in onClick, and target and data hold whatever objects that branch casts them to. Most
 * list branches first read the holder's binding position and do nothing when it is -1,
 * RecyclerView's value for a holder with no current position, then look up the row in the adapter
 * passed as data. A branch then updates and saves a model, calls a listener, starts an activity or
 * network call, or drives the shared AudioPlayer and the adapter's scheduler for voice-note
 * playback. Wrong argument types for a mode surface as a ClassCastException at click time.
 */
package app.list;

import listeners.ActionListener;
import retrofit2.Call;
import audio.AudioPlayer;
import app.callbacks.CategoryPostsFragment;
import app.chat.adapter.ChatAdapter;
import app.chat.adapter.PlaybackCompletionRunnable;
import app.chat.adapter.PlaybackTickRunnable;
import app.chat.api.ChatService;
import app.chat.list.ChatListAdapter;
import app.chat.list.StoryAdapter;
import app.data.CallbackDispatcher;
import app.data.MediaCompletionListener;
import app.data.MultiCallback;
import app.db.migration.ListAdapterHelper;
import files.FileUtils;
import app.holder.ImageHolder;
import app.holder.MessageHolder;
import app.media.MediaUtils;
import mention.MentionListener;
import mention.MentionModel;
import app.mention.MentionViewHolder;
import holders.CategoryViewHolder;
import app.message.holder.MessageViewHolder;
import app.messages.ExtendedWorkRecord;
import app.messages.WorkSpecRecord;
import app.network.ApiClient;
import app.permission.PermissionChecker;
import app.permission.PermissionHelper;
import app.profile.ui.ProfileUpdateCallback;
import holders.UserItemViewHolder;
import clipboard.ClipboardHelper;
import chat.adapter.holder.AudioMessageHolder;
import chat.adapter.holder.AudioReplyViewHolder;
import chat.adapter.holder.ImageMessageHolder2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.l_2;
import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.z1_2;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import prisavan.msgatiplus.Main_App.FullinfoMessg;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.Howlike;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.Profile.Edite_User_Name;
import prisavan.msgatiplus.User_Section.Store.Add_Status.Add_Status;
import prisavan.msgatiplus.R;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 to 11 have their own cases, and any other value, such as the
     * 12 RecyclerAdapter uses for mention rows, falls to the default branch.
     */
    public final int mode;
    /**
     * Usually the clicked row's ViewHolder, but a Dialog in mode 3, a Post in mode 4 and an
     * EditText in mode 9.
     */
    public final Object target;
    /**
     * The second object a branch needs: an adapter, the list's parent ViewGroup, an activity or a
     * dispatcher, depending on mode.
     */
    public final Object data;

    /**
     * Stores the holder as target and the parent ViewGroup as data; RecyclerAdapter uses this form
     * for mode 1.
     */
    public ActionClickListener(RecyclerView.ViewHolder target, ViewGroup event, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = event;
    }

    /**
     * Note the argument order: the first argument becomes data and the third becomes target, so
     * new ActionClickListener(adapter, 0, holder) gives data = adapter and target = holder.
     */
    public ActionClickListener(Object extras, int mode, Object target) {
        this.mode = mode;
        this.data = extras;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {

        switch (this.mode) {

            // Mode 0: the data adapter's host list supplies the record at the holder's position,
            // and the title is replaced by interleaveRandom's result for that record's name. A new
            // CallbackDispatcher is built on each click.
            case 0: {
                MessageViewHolder holder = (MessageViewHolder) this.target;
                if (holder.getBindingAdapterPosition() != -1) {
                    holder.titleText.setText(new CallbackDispatcher(13)
                            .interleaveRandom(((ExtendedWorkRecord) ((List) ((RecyclerAdapter) this.data).host).get(holder.getBindingAdapterPosition())).getName()));
                    return;
                }
                return;
            }
            case 1: {
                MessageViewHolder messageportHolder = (MessageViewHolder) this.target;
                if (messageportHolder.getBindingAdapterPosition() != -1) {
                    // Mode 1 copies the row's current title text. The cast requires the parent's
                    // context to be a FullinfoMessg, otherwise a ClassCastException is thrown; the
                    // null check only covers a null context.
                    FullinfoMessg activity = (FullinfoMessg) ((ViewGroup) this.data).getContext();
                    if (activity != null) {
                        ClipboardHelper.copyText(activity, messageportHolder.titleText.getText().toString());
                    }
                }
                break;
            }
            case 2: {
                CategoryViewHolder messageActionViewHolder = (CategoryViewHolder) this.target;
                // The upper bound check keeps a stale position from indexing past a list that
                // shrank after binding.
                if (messageActionViewHolder.getBindingAdapterPosition() != -1 && messageActionViewHolder.getBindingAdapterPosition() < ((MessageListState) this.data).items.size()) {
                    WorkSpecRecord record = (WorkSpecRecord) ((MessageListState) this.data).items.get(messageActionViewHolder.getBindingAdapterPosition());
                    // Raises the record's order by one, for example from 4 to 5, and saves it
                    // through the category DAO. Only then does it report action code 0 with the
                    // same position to the listener, so the listener sees the saved value.
                    record.setOrder(record.getOrder() + 1);
                    ListAdapterHelper.getInstance(((MessageListState) this.data).context).getCatyDao().update(record);
                    r_2 r = ((MessageListState) this.data).listener;
                    if (r != null) {
                        ActionListener listener = (ActionListener) r;
                        listener.onItemAction(record, messageActionViewHolder.getBindingAdapterPosition(), 0, null);
                    }
                }
                break;
            }
            case 3: {
                // Mode 3: data is a CallbackDispatcher whose target is a CategoryPostsFragment.
                // The next steps store alabrag_noti = 1 in its private "all" preferences, call
                // FirebaseMessaging, then dismiss the Dialog held as target.
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.data;
                ((CategoryPostsFragment) dispatcher.target).v().getSharedPreferences("all", Context.MODE_PRIVATE).edit().putInt("alabrag_noti", 1).apply();

                FirebaseMessaging.c().h("alabrag");
                ((Dialog) this.target).dismiss();
                // The permission step runs only on API level 33 and above, where
                // POST_NOTIFICATIONS is a runtime permission. On older versions the method returns
                // right after dismissing the dialog.
                int sdkInt = Build.VERSION.SDK_INT;
                CategoryPostsFragment categoryPostsFragment = (CategoryPostsFragment) dispatcher.target;
                if (sdkInt >= 33) {
                    // When the check returns anything other than 0, the permission is requested
                    // through the fragment's pickerLauncher. The rationale toast is shown first
                    // only when the helper reports a rationale is due, and both paths launch the
                    // same request.
                    if (PermissionChecker.checkSelfPermission(categoryPostsFragment.v(), "android.permission.POST_NOTIFICATIONS") != 0) {
                        boolean showRationale = PermissionHelper.shouldShowRequestPermissionRationale(categoryPostsFragment.v(), "android.permission.POST_NOTIFICATIONS");
                        l_2 launcher = categoryPostsFragment.pickerLauncher;
                        if (showRationale) {
                            Toast.makeText(categoryPostsFragment.v(), categoryPostsFragment.v().getResources().getString(R.string.notify_permission_rationale), Toast.LENGTH_SHORT).show();
                            launcher.a("android.permission.POST_NOTIFICATIONS");
                        } else {
                            launcher.a("android.permission.POST_NOTIFICATIONS");
                        }
                    }
                }
                return;
            }
            case 4: {
                Post post_var = (Post) this.target;
                // Mode 4 opens Howlike only for a post with a nonzero like count, passing its
                // location as titleuser and its id as idm. A post with zero likes ignores the
                // click.
                if (post_var.getLikeCount() != 0) {
                    Intent intent = new Intent((FullMessagUsernotify) this.data, Howlike.class);
                    intent.putExtra("titleuser", post_var.getLocation());
                    intent.putExtra("idm", post_var.getPostId());
                    ((FullMessagUsernotify) this.data).startActivity(intent);
                    return;
                }
                return;
            }
            case 5: {
                AudioMessageHolder audioMessageHolder = (AudioMessageHolder) this.target;
                if (audioMessageHolder.getBindingAdapterPosition() != -1) {
                    ChatAdapter adapter = (ChatAdapter) this.data;

                    Chat_Models model = (Chat_Models) adapter.chatList.get(audioMessageHolder.getBindingAdapterPosition());
                    // Mode 5 toggles playback of the row's voice note. The scheduler is one field
                    // on the ChatAdapter shared by every row, and AudioPlayer is a single
                    // instance, so stopping here also ends whatever ticker was running.
                    if (model.isIs_playing()) {
                        ExecutorService executor = adapter.scheduler;

                        if (executor != null) {
                            executor.shutdownNow();
                        }

                        AudioPlayer.getInstance().stop();

                        model.setIs_playing(false);
                        adapter.requestManager.load(R.drawable.audio_play).into(audioMessageHolder.playButton);
                    } else {
                        try {
                            // Takes the text after the last slash as the file name, so a path of
                            // a/b/voice.m4a gives voice.m4a. With no slash, lastIndexOf returns -1
                            // and the whole path is kept.
                            String mMessage = model.getFile_path().substring(model.getFile_path().lastIndexOf("/") + 1);
                            Uri newUri = Uri.parse(MediaUtils.findExistingFile(adapter.selectedMessage, "audio", mMessage));
                            // Plays the resolved Uri with a MediaCompletionListener, then seeks to
                            // the model's stored playing_seek, so playback continues from that
                            // position rather than from the start.
                            AudioPlayer.getInstance().play(adapter.selectedMessage, newUri, new MediaCompletionListener(this, model));
                            ((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).seekTo(model.getPlaying_seek());
                            model.setIs_playing(true);
                            adapter.requestManager.load(R.drawable.audio_pause).into(audioMessageHolder.playButton);
                            // Any ticker left from another row is shut down before a new
                            // single-thread scheduler is stored on the adapter. The seek bar's max
                            // is set to the model's width, and the PlaybackTickRunnable runs at
                            // once and then 41 ms after each run ends. The two branches differ
                            // only in the last constructor argument: 0 when an old scheduler
                            // existed, 1 when none did.
                            ExecutorService mVoiceExecutor2 = adapter.scheduler;
                            if (mVoiceExecutor2 != null) {
                                mVoiceExecutor2.shutdownNow();

                                audioMessageHolder.seekBar.setMax(model.getWidth());
                                int width = model.getWidth();

                                adapter.scheduler = Executors.newScheduledThreadPool(1);
                                adapter.scheduler.scheduleWithFixedDelay(new PlaybackTickRunnable(this, width, model, 0), 0L, 41L, TimeUnit.MILLISECONDS);
                            } else {
                                audioMessageHolder.seekBar.setMax(model.getWidth());
                                int width2 = model.getWidth();

                                ScheduledExecutorService schedulerService = Executors.newScheduledThreadPool(1);

                                adapter.scheduler = schedulerService;
                                adapter.scheduler.scheduleWithFixedDelay(new PlaybackTickRunnable(this, width2, model, 1), 0L, 41L, TimeUnit.MILLISECONDS);
                            }
                        } catch (Exception e) {
                            // Any exception in the start path is logged with an empty message and
                            // the click is dropped. Steps after the failing one are skipped, so if
                            // play throws, the model stays marked as not playing and the play icon
                            // stays.
                            Log.e("here", "");
                        }

                    }

                }
                break;
            }
            case 6: {
                AudioReplyViewHolder audioReplyViewHolder = (AudioReplyViewHolder) this.target;
                if (audioReplyViewHolder.getBindingAdapterPosition() != -1) {
                    // Mode 6 uses the same stop/start toggle as mode 5 for reply rows, but names
                    // the file with FileUtils.fileNameOf, passes a MultiCallback as the completion
                    // listener and ticks a PlaybackCompletionRunnable. This path has no try block,
                    // so an exception here propagates out of onClick.
                    ChatAdapter adapter = (ChatAdapter) this.data;
                    Chat_Models model = (Chat_Models) adapter.chatList.get(audioReplyViewHolder.getBindingAdapterPosition());
                    if (model.isIs_playing()) {
                        ExecutorService executor = adapter.scheduler;

                        if (executor != null) {
                            executor.shutdownNow();
                        }

                        AudioPlayer.getInstance().stop();

                        model.setIs_playing(false);
                        adapter.requestManager.load(R.drawable.audio_play).into(audioReplyViewHolder.playButton);
                    } else {
                        String mMessage = FileUtils.fileNameOf(model, "/", 1, model.getFile_path());
                        Uri newUri = Uri.parse(MediaUtils.findExistingFile(adapter.selectedMessage, "audio", mMessage));
                        AudioPlayer.getInstance().play(adapter.selectedMessage, newUri, new MultiCallback(this, model, 21, false));
                        ((MediaPlayer) AudioPlayer.getInstance().mediaPlayer).seekTo(model.getPlaying_seek());
                        model.setIs_playing(true);
                        adapter.requestManager.load(R.drawable.audio_pause).into(audioReplyViewHolder.playButton);
                        ExecutorService mVoiceExecutor2 = adapter.scheduler;
                        if (mVoiceExecutor2 != null) {
                            mVoiceExecutor2.shutdownNow();

                            audioReplyViewHolder.seekBar.setMax(model.getWidth());
                            int width = model.getWidth();

                            adapter.scheduler = Executors.newScheduledThreadPool(1);
                            adapter.scheduler.scheduleWithFixedDelay(new PlaybackCompletionRunnable(this, width, model, 0), 0L, 41L, TimeUnit.MILLISECONDS);
                        } else {
                            audioReplyViewHolder.seekBar.setMax(model.getWidth());
                            int width2 = model.getWidth();

                            ScheduledExecutorService schedulerService = Executors.newScheduledThreadPool(1);

                            adapter.scheduler = schedulerService;
                            adapter.scheduler.scheduleWithFixedDelay(new PlaybackCompletionRunnable(this, width2, model, 1), 0L, 41L, TimeUnit.MILLISECONDS);
                        }
                    }
                }
                break;
            }
            case 7: {
                ImageMessageHolder2 imageMessageHolder2 = (ImageMessageHolder2) this.target;
                // Mode 7 acts only on rows whose sender id equals the adapter's currentUserId. It
                // hands z1_2.f the row, its image view and the adapter's state, including the
                // conversation token.
                if (imageMessageHolder2.getBindingAdapterPosition() != -1 && imageMessageHolder2.getBindingAdapterPosition() < ((ChatAdapter) this.data).chatList.size() && imageMessageHolder2.getBindingAdapterPosition() < ((ChatAdapter) this.data).chatList.size() && ((Chat_Models) ((ChatAdapter) this.data).chatList.get(imageMessageHolder2.getBindingAdapterPosition())).getId_user() == ((ChatAdapter) this.data).currentUserId) {

                    z1_2.f(((ChatAdapter) this.data).selectedMessage, imageMessageHolder2.messageImage, imageMessageHolder2, (Chat_Models) ((ChatAdapter) this.data).chatList.get(imageMessageHolder2.getBindingAdapterPosition()), ((ChatAdapter) this.data).pendingPosition, ((ChatAdapter) this.data).conversation.getToken(), ((ChatAdapter) this.data).chatList, (ChatAdapter) this.data, ((ChatAdapter) this.data).requestManager, ((ChatAdapter) this.data).scrollListener);
                    return;
                }
                return;
            }
            case 8: {
                UserItemViewHolder userItemViewHolder = (UserItemViewHolder) this.target;
                // Mode 8 forwards the post at this position to the adapter's callback with action
                // code 6; a null callback ignores the click.
                if (userItemViewHolder.getBindingAdapterPosition() != -1 && userItemViewHolder.getBindingAdapterPosition() < ((ChatListAdapter) this.data).items.size()) {
                    Post post = (Post) ((ChatListAdapter) this.data).items.get(userItemViewHolder.getBindingAdapterPosition());
                    if (((ChatListAdapter) this.data).callback != null) {
                        ActionListener actionListener = (ActionListener) ((ChatListAdapter) this.data).callback;

                        actionListener.onItemAction(post, userItemViewHolder.getBindingAdapterPosition(), 6, null);
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                Edite_User_Name mProfile = (Edite_User_Name) this.data;
                // Mode 9 does nothing unless the profile screen's isUpdating flag is set. It hides
                // loadingLayout (8 is View.GONE) and shows progressBar (0 is View.VISIBLE) before
                // sending the request.
                if (mProfile.isUpdating) {
                    mProfile.loadingLayout.setVisibility(8);
                    mProfile.progressBar.setVisibility(0);

                    Account_Status localProfile = Account_Status.getProfile_settings(mProfile);
                    Call pendingTask = mProfile.apiCall;
                    // A previous call that has already been executed is cancelled before apiCall
                    // is overwritten, so only the newest request remains in flight.
                    if (pendingTask != null && pendingTask.isExecuted()) {
                        mProfile.apiCall.cancel();
                    }
                    String uuid = ((EditText) this.target).getText().toString();
                    // Sends the EditText's current text through updateUuid and enqueues the call,
                    // which runs asynchronously. ProfileUpdateCallback receives the result
                    // together with the profile loaded above.
                    mProfile.apiCall = ((ChatService) ApiClient.getInstance().service).updateUuid(localProfile, uuid);
                    mProfile.apiCall.enqueue(new ProfileUpdateCallback(this, localProfile));
                }
                break;
            }
            case 10: {
                MessageHolder messageHolder = (MessageHolder) this.target;
                if (messageHolder.getBindingAdapterPosition() != -1) {
                    ActionListener mLoadStoryImp2 = (ActionListener) (((StoryAdapter) this.data).callback);
                    if (mLoadStoryImp2 != null) {
                        // Mode 10 reports the position shifted down by one, with action code 4 and
                        // a null item. A holder at adapter position 3 reports 2, and one at
                        // position 0 reports -1.
                        mLoadStoryImp2.onItemAction(null, messageHolder.getBindingAdapterPosition() - 1, 4, null);
                    }
                }
                break;
            }
            case 11: {
                ImageHolder imageHolder = (ImageHolder) this.target;
                if (imageHolder.getBindingAdapterPosition() != -1) {
                    Context context = ((ViewGroup) this.data).getContext();
                    // Mode 11 starts Add_Status from the parent's context only when e_2.d returns
                    // false for that context.
                    if (!com.bumptech.glide.e_2.d(context)) {
                        context = ((ViewGroup) this.data).getContext();

                        Intent intent3 = new Intent(((ViewGroup) this.data).getContext(), Add_Status.class);

                        context.startActivity(intent3);
                    }
                }
                break;
            }
            default: {
                MentionViewHolder mentionViewHolder = (MentionViewHolder) this.target;
                // Default branch, used for mention rows: it needs a valid position within the
                // items list and a non-null host. After passing the chosen MentionModel to the
                // host's onMentionSelected, it empties items and refreshes the adapter, so the
                // suggestion list disappears after one pick.
                if (mentionViewHolder.getBindingAdapterPosition() != -1 && mentionViewHolder.getBindingAdapterPosition() < ((ArrayList) ((RecyclerAdapter) this.data).items).size() && ((MentionListener) ((RecyclerAdapter) this.data).host) != null) {
                    MentionListener mentionListener = (MentionListener) ((RecyclerAdapter) this.data).host;
                    mentionListener.onMentionSelected((MentionModel) ((ArrayList) ((RecyclerAdapter) this.data).items).get(mentionViewHolder.getBindingAdapterPosition()));
                    ((ArrayList) ((RecyclerAdapter) this.data).items).clear();
                    ((RecyclerAdapter) this.data).notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
    }
}
