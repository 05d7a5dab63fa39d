/*
 * Runs the chat screen for one conversation. It shows stored messages in a list, sends text,
 * picked images and held-to-record voice notes, and keeps the list in step with a server. onCreate
 * wires the views, builds the adapter around the messages list and calls loadMessages, which shows
 * database rows and then starts a network fetch. onResume registers a broadcast receiver and
 * appends rows newer than the last one shown; onPause unregisters it. Outgoing messages are built
 * in onClick or finishRecording, then sendMessage stores each one, appends it to the list and
 * uploads it as a multipart request. Permission requests record the pending permission and request
 * code so that onRequestPermissionsResult can continue the flow.
 */
package prisavan.msgatiplus.User_Section.Chat;

import dates.DateFormatHelper;

import retrofit2.Call;
import support.PopupMenu;

import activitycompat.PermissionHelper;

import contextcompat.PermissionChecker;

import tasks.RecordRunnable;

import chat.CurrentChatState;

import app.adapter.DispatchListener;

import app.broadcast.TaskBroadcastReceiver;

import app.security.random.RandomSupport;

import chat.callbacks.BackInvokeCallback;
import chat.callbacks.ChatConversationCallback;
import chat.callbacks.ChatRefreshCallback;
import chat.callbacks.ChatScrollListener;
import chatui.ChatSwipeListener;
import chat.callbacks.CountdownNavigator;
import chat.callbacks.ImagePickResultCallback;
import chat.callbacks.MentionTextWatcher;

import app.network.ApiClient;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.z1_2;

import result.PushPayload;

import app.swipe.SwipeCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.chat.adapter.ChatAdapter;
import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;
import app.data.MultiCallback;
import app.ui.ClickHandler;
import app.ui.ListenerHolder;
import menu.MenuPopupHelper;
import oscompat.BackCallbackRegistrar;
import oscompat.ReceiverRegistrar;
import notifications.UserInfo;
import decoration.SpacingDecoration;
import runnables.PositionTask;
import audio.AudioPlayer;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Ads_New.Ads_Banner_View;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;
import prisavan.msgatiplus.User_Section.UserByUser;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The activity is itself the click handler for its buttons and the touch handler for the record
 * button, so onClick tells views apart by id and onTouch drives the hold-to-record gesture.
 */
public class Chatmessage extends Base_Actvity implements View.OnClickListener, View.OnTouchListener  {

    public FrameLayout  adContainer;
    public TextView titleView,nameView,lastSeenView;
    public ImageView galleryButton,sendButton, recordButton,avatarView,toolbarIcon, refreshButton, interstitialButton, attachButton;
    public ConstraintLayout profileLayout, replyLayout;
    public RecyclerView messageList;
    public SocialAutoCompleteTextView messageInput;
    public ChatAdapter messageAdapper;
    /**
     * Backing list handed to the adapter as chatList in onCreate. updateMessageStatus,
     * markReplyDeleted, updateDateHeader and onResume all index into it, and they use those
     * indexes as adapter positions when they notify the adapter.
     */
    public final ArrayList<Chat_Models> messages = new ArrayList<>();
    /**
     * Registered in onResume for the action "Chatmessage" and unregistered in onPause, so the two
     * calls must stay paired across the lifecycle.
     */
    public final TaskBroadcastReceiver messageReceiver = new TaskBroadcastReceiver(1, this, false);
    /**
     * Filled from conversation.getId_u_her() in onCreate, not from the signed-in account (that
     * comes from Account_Status). It is sent as the receiving account and compared with the author
     * of a replied-to message.
     */
    public int currentUserId;
    public String userTitle;
    public String userPhotoPath;
    public Chat_Conversation conversation;
    /**
     * Id of the message being replied to. Null means the next message is not a reply. Every send
     * path resets it to null after copying it.
     */
    public String replyToId = null;
    public TextView replyContentView;
    public ImageView closeReplyButton;
    public Chat_Models replyModel;

    //-Rec Audio
    public static final int IDLE_STATE = 0;
    public LinearLayout recordingLayout;
    public LinearLayout normalInputLayout;
    public boolean isRecording = false;
    /**
     * Set from SystemClock.elapsedRealtime() in startRecording, so any elapsed time computed from
     * it must use the same clock rather than wall time.
     */
    public long recordStartTime = 0;
    /**
     * Set in startRecording and reset to null on discard, on a too-short clip, or after a send.
     * finishRecording does its work only while both this and recorder are non-null.
     */
    public String audioFilePath;
    public MediaRecorder recorder;
    public TextView dateHeaderView,subtitleView;
    public ChatScrollListener scrollListener;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Pending network calls are kept here so that onDestroy can cancel them. loadCall also decides
     * whether loadMessages may start a new fetch.
     */
    public Call sendCall, uploadCall, pollCall, deleteCall,loadCall;
    /**
     * Bound to the thread that constructs the activity. It runs recordTimerTask, which
     * finishRecording removes again.
     */
    public final Handler handler = new Handler();

    /**
     * Posted with zero delay by startRecording and removed in finishRecording.
     */
    public final RecordRunnable recordTimerTask = new RecordRunnable(13,this);
    /**
     * Assigned at the end of onCreate. Every gallery path launches it with an ACTION_PICK intent
     * on the images collection.
     */
    public PushPayload pickerLauncher;
    /**
     * Request codes 1 (gallery) and 2 (audio) tell requestPermission and
     * onRequestPermissionsResult which flow to continue.
     */
    public final int galleryRequestCode = 1;
    public final int audioRequestCode = 2;

    /**
     * Recorded by requestPermission. onRequestPermissionsResult branches on this string rather
     * than on the permissions array it receives.
     */
    public String pendingPermission;
    public int pendingRequestCode;
    /**
     * Non-null while a hold countdown exists. beginVoiceHold returns early when it is set, so a
     * repeated ACTION_DOWN cannot start a second countdown; finishRecording cancels it and sets it
     * to null.
     */
    public CountdownNavigator holdTimer = null;

    /**
     * Animates scaleX and scaleY of the record button together over 200 ms to the given value.
     * beginVoiceHold uses 4.0 and finishRecording uses 1.0.
     */
    public final void animateScale(float scale) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(recordButton, "scaleX", scale);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(recordButton, "scaleY", scale);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }


    /**
     * Ends the hold gesture. It first restores the input UI, stops the timer and cancels the
     * countdown. The button's horizontal drag then decides the outcome: a translationX below -200
     * discards the clip, anything else tries to send it. For example, a drag of -250 discards,
     * while -150 goes on to the send path.
     */
    public final void finishRecording() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //noinspection deprecation
                recordButton.setBackground(null);
            } else {
                recordButton.setBackground(null);
            }
            animateScale(1.0f); // Reset scale to default
            isRecording = false;
            //State should be idle

            handler.removeCallbacks(recordTimerTask);
            // Cancelling the pending countdown keeps a short tap from reaching onCountdownFinish,
            // which would otherwise start a recording after the button has already been released.
            if(holdTimer !=null){
                holdTimer.cancel();
                holdTimer = null;
            }

            recordButton.setScaleX(1f);
            recordButton.setScaleY(1f);

            // Swaps back from the recording bar to the text input, reversing what beginVoiceHold
            // did.
            recordingLayout.setVisibility(View.GONE);
            normalInputLayout.setVisibility(View.VISIBLE);
            galleryButton.setVisibility(View.VISIBLE);

        // Slid far enough to the left: discard the recording
        if (recordButton.getTranslationX() < -200) {

            recordButton.setTranslationX(0.0F);

            // On discard, the recorder is released without being sent. The reply target id and the
            // file path are cleared so that the next message starts fresh.
            if (recorder != null && audioFilePath!=null) {
                recorder.release();
                recorder = null;
                replyToId = null;
                audioFilePath = null;
            }
            recordButton.setTranslationX(0.0F);
            return;
        }
        // Otherwise send the recording
            if (recorder != null && audioFilePath!=null) {
                // Send path: the recorder is released first so the file is complete, and then its
                // duration in milliseconds is read back through MediaMetadataRetriever using a
                // file descriptor.
                recorder.release();
                recorder = null;
                Chat_Models chat_models = new Chat_Models();

                MediaMetadataRetriever retriever =null;
                File uri = new File(audioFilePath);
                FileInputStream inputStream = null;

                long duration = 0;
                try {

                        retriever = new MediaMetadataRetriever();
                        inputStream = new FileInputStream(uri.getAbsolutePath());
                        retriever.setDataSource(inputStream.getFD());
                        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // If the metadata is missing, parseLong throws a RuntimeException, which
                        // is caught below, and duration stays 0. The clip then falls into the
                        // too-short branch.
                        duration = Long.parseLong(time);

                }catch (FileNotFoundException e) {
                        e.printStackTrace();
                } catch (IOException e) {
                        e.printStackTrace();
                } catch (RuntimeException e) {
                        e.printStackTrace();
                } finally {
                    // Always releases the retriever and closes the stream. An IOException on close
                    // is rethrown unchecked.
                    try {
                        if (retriever != null) {
                            retriever.release();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                            throw new RuntimeException(e);
                    }
                }

                // Clips of one second or less are dropped. For example, 900 ms returns here, while
                // 1500 ms is sent with width 1500.
                if(duration <=1000){
                    // Too short: drop it
                    recordButton.setTranslationX(0.0F);
                    //-Reset the path
                    audioFilePath = null;
                    return;
                }

                Calendar rightNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                long currentTime = rightNow.getTimeInMillis();

                // The message id is built from the current UTC millis plus random bytes. Parsing
                // it back gives the long stored as datetime, and the date header and paging
                // queries later derive times from the id in the same way.
                String tmp = DateFormatHelper.format(currentTime, RandomSupport.bytesSource.nextRandomBytes());
                long newTime = DateFormatHelper.parse(tmp);
                chat_models.setId_ch(tmp);
                chat_models.setReply_id_chat(replyToId);
                chat_models.setMessages(null);
                chat_models.setHeight(0);
                // For voice notes, width carries the duration in milliseconds and height stays 0.
                chat_models.setWidth((int) duration);
                chat_models.setId_account_received(currentUserId);
                chat_models.setConversation_id(conversation.getId_conversation());
                // Reply title: when the replied message's author equals currentUserId, that user's
                // title is used; otherwise the "you" string resource is used. For example,
                // replying to one's own message stores the "you" text.
                if (replyToId != null) {
                    chat_models.setReply_id_chat(replyToId);
                    chat_models.setReply_id_u(replyModel.getId_user());
                    if (replyModel.getId_user() == currentUserId) {
                        chat_models.setReply_text_title(userTitle);
                    } else {
                        chat_models.setReply_text_title(getResources().getString(R.string.replay_text_title_you));
                    }
                    chat_models.setReply_content(replyContentView.getText().toString());
                }
                chat_models.setDatetime(newTime);
                // Type 6 marks a voice note. sendMessage attaches a file part for type 6 and for
                // any other nonzero type; type 0 is plain text.
                chat_models.setMessages_type(6);
                chat_models.setFile_path(audioFilePath);
                // This status is replaced by -1 in sendMessage before the row is written.
                chat_models.setStatus(0);
                chat_models.setId_user(Account_Status.getProfile_settings(this).getId_user());
                // Reply state and path are cleared before sending, so a later message is not
                // linked to this reply. sendMessage also hides the reply bar.
                replyToId = null;
                replyModel = null;
                audioFilePath = null;
                sendMessage(chat_models);
            }
            recordButton.setTranslationX(0.0F);
    }

    /**
     * RECORD_AUDIO is checked first. Below API 33, WRITE_EXTERNAL_STORAGE is also needed.
     * Recording starts only when every needed permission is already granted; each missing one is
     * requested with audioRequestCode.
     */
    public final void checkRecordPermission() {
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        int permissionResultRecord = PermissionChecker.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);

        if (permissionResultRecord != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.RECORD_AUDIO, audioRequestCode);
        } else if (SDK_INT < 33) {
            int permissionResultWRITE_EXTERNAL_STORAGE = PermissionChecker.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(permissionResultWRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED){
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, audioRequestCode);
            }else{
                startRecording();
            }
        } else {
            startRecording();
        }
    }

    /**
     * Starts the hold: it shows the recording bar, hides the text input and gallery button, gives
     * a short vibration, turns the button green and enlarges it. It then starts the countdown
     * whose end reaches onCountdownFinish.
     */
    public final void beginVoiceHold() {
        if (holdTimer != null) {
            return;
        }
        recordingLayout.setVisibility(View.VISIBLE);
        normalInputLayout.setVisibility(View.INVISIBLE);
        galleryButton.setVisibility(View.INVISIBLE);
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) { // Check if device has vibrator or not
            vibrator.vibrate(20); // 20 is time in ms
        }
        recordButton.setBackgroundResource(R.drawable.protask_tab_line_green_no_press);
        animateScale(4.0f);
        holdTimer = new CountdownNavigator(this);
        holdTimer.start();
    }

    /** The 200 ms hold of the record button is over (CountdownNavigator kind 0): recording starts. */
    public final void onCountdownFinish() {
        startRecording();
    }

    /**
     * Cancels and clears loadCall. Clearing it matters because loadMessages starts a new fetch
     * only when loadCall is null or not yet executed.
     */
    public final void cancelLoading() {
        if (loadCall != null) {
            loadCall.cancel();
            loadCall = null;
        }
    }

    /**
     * Jumps to the message this one replied to. If the replied message is not in the database, it
     * shows a toast. Otherwise it replaces the adapter contents with the messages before it, the
     * message itself and the messages after it, so the target's index equals the size of the
     * before list. For example, 20 earlier rows put the replied message at position 20.
     */
    public final void scrollToReply(Chat_Models models) {
        String replyId = models.getReply_id_chat();
        Chat_Models replied = DB_Manager_User.DB_Manager(this).chat_do().get_chat_all_by_id_cht_for_replay(conversation.getId_conversation(), Account_Status.getProfile_settings(this).getId_user(), userTitle, replyId);
        if (replied == null) {
            Toast.makeText(this, getResources().getString(R.string.reply_not_found), Toast.LENGTH_SHORT).show();
            return;
        }
        messageAdapper.clearMessages();
        // Query times come from the replied message's id, using the same parse that message
        // creation uses.
        long repliedTime = DateFormatHelper.parse(replied.getId_ch());
        List<Chat_Models> before = DB_Manager_User.DB_Manager(this).chat_do().get_chat_all_top_by_limit_replay(conversation.getId_conversation(), Account_Status.getProfile_settings(this).getId_user(), userTitle, repliedTime);
        List<Chat_Models> after = DB_Manager_User.DB_Manager(this).chat_do().get_chat_all_by_limit_replay(conversation.getId_conversation(), Account_Status.getProfile_settings(this).getId_user(), userTitle, DateFormatHelper.parse(replied.getId_ch()));
        // Load the messages around the replied one and center it
        ArrayList<Chat_Models> combined = new ArrayList<>();
        combined.addAll(before);
        combined.add(replied);
        int position = combined.size() - 1;
        combined.addAll(after);
        messageAdapper.replaceMessages(combined);
        // The offset of half the list height places the target near the middle. The PositionTask
        // posted next runs after the list has laid out.
        layoutManager.scrollToPositionWithOffset(position, messageList.getHeight() / 2);
        messageList.post(new PositionTask(this, position, 1));
    }

    /**
     * Marks the conversation's messages as status 3 for currentUserId in the database, shows the
     * stored rows, and then fetches from the server. ChatConversationCallback receives the
     * response.
     */
    public final void loadMessages() {
        DB_Manager_User.DB_Manager(this).chat_do().update_status_chat_by_convert_id(conversation.getId_conversation(), 3, currentUserId);
        List<Chat_Models> chat_models = DB_Manager_User.DB_Manager(this).chat_do().get_chat_all(conversation.getId_conversation(), Account_Status.getProfile_settings(this).getId_user(), userTitle);
        // A null or empty database result leaves the adapter as it was.
        if (chat_models != null && !chat_models.isEmpty()) {
            messageAdapper.replaceMessages(chat_models);
        }
        // A fetch starts when there is no call, or when the held call has not been executed yet.
        // An executed call blocks a new fetch until the field is cleared, as cancelLoading does.
        if (loadCall == null || loadCall.isExecuted() == false) {
            refreshLayout.setRefreshing(true);
            Account_Status profile_settings = Account_Status.getProfile_settings(this);
            // Requests page 0 with the other user's id and the conversation token.
            loadCall = ((ChatService) ApiClient.getInstance().service).getChat(profile_settings, conversation.getId_conversation(), 0, conversation.getId_u_her(), conversation.getToken());
            loadCall.enqueue(new ChatConversationCallback(Chatmessage.this));
        }
    }

    /**
     * Writes the message to the database with status -1 and reads the row back by its internal id.
     * The copy read back gets status 0 in memory and is appended to the adapter. The message is
     * then uploaded as multipart form data.
     */
    public final void sendMessage(Chat_Models chat_models) {
        final Account_Status profile_settings = Account_Status.getProfile_settings(this);
        replyLayout.setVisibility(View.GONE);
        messageInput.setText("");
        chat_models.setStatus(-1);
        Chat_Models models = null;
        // Both branches store and append the same way. With an empty list, a row that cannot be
        // read back ends the send, and the argument passed afterwards is the new size (1 after the
        // first insert); otherwise it is the last index.
        if (messageAdapper.chatList.size() == 0) {
            DB_Manager_User.DB_Manager(this).chat_do().insert_update_conversation(chat_models.Chat_Models_to_chat(chat_models), Chatmessage.this);
            models = DB_Manager_User.DB_Manager(this).chat_do().get_chat_one_by_internal_id(chat_models.getId_ch(), profile_settings.getId_user(), userTitle);
            if (models == null) {
                return;
            }
            models.setStatus(0);
            ArrayList<Chat_Models> items = messageAdapper.chatList;
            if (items != null) {
                items.add(models);
                // The new row is the last item, so its position is size minus 1. For example, a
                // list of 5 becomes 6, and position 5 is inserted.
                messageAdapper.notifyItemRangeInserted(items.size() - 1, 1);
            }
            messageList.f0(messageAdapper.chatList.size());
        } else {
            DB_Manager_User.DB_Manager(this).chat_do().insert_update_conversation(chat_models.Chat_Models_to_chat(chat_models), Chatmessage.this);
            models = DB_Manager_User.DB_Manager(this).chat_do().get_chat_one_by_internal_id(chat_models.getId_ch(), profile_settings.getId_user(), userTitle);
            models.setStatus(0);
            ArrayList<Chat_Models> items = messageAdapper.chatList;
            if (items != null) {
                items.add(models);
                messageAdapper.notifyItemRangeInserted(items.size() - 1, 1);
            }
            messageList.f0(messageAdapper.chatList.size() - 1);
        }

        MultipartBody.Part body = null;
        MediaType MEDIA_TYPE = null;
        // Type 6 and any other nonzero type attach the file at file_path as the "file" part, with
        // a MIME type from getMimeType. Type 0 sends no file part, and body stays null.
        if (models.getMessages_type() == 6)
        {
            File file = new File(models.getFile_path());
            MEDIA_TYPE = MediaType.parse(getMimeType(Uri.parse(models.getFile_path())));
            RequestBody requestFile = RequestBody.create(file, MEDIA_TYPE);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        } else if (models.getMessages_type() != 0) {
            File file = new File(models.getFile_path());
            file.exists();
            MEDIA_TYPE = MediaType.parse(getMimeType(Uri.parse(models.getFile_path())));
            RequestBody requestFile = RequestBody.create(file, MEDIA_TYPE);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }
        Token_Status token_status =DB_Manager_User.DB_Manager(this).token_do().get_token_status();
        if(token_status!=null) {
            token_status.getToken();
        }
        // Each field goes as a text/plain part. A null value becomes the text "null"; for example,
        // a message that is not a reply sends reply_id_chat as "null", and a voice note sends
        // messages as "null".
        RequestBody conversation_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(models.getConversation_id()));
        RequestBody messages = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(models.getMessages()));
        // The widthChat part carries currentUserId, not a width.
        RequestBody widthChat = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(currentUserId));
        RequestBody reply_id_cht = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(models.getReply_id_chat()));
        RequestBody width = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(models.getWidth()));
        RequestBody height = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(models.getHeight()));
        RequestBody messages_type = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(models.getMessages_type()));
        RequestBody id_ch = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(models.getId_ch()));
        RequestBody reply_id_u = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(models.getReply_id_u()));
        final Chat_Models finalModels2 = models;
        // The call is kept in sendCall so that onDestroy can cancel it. MultiCallback kind 20
        // receives the outcome together with the sent row.
        sendCall = ((ChatService) ApiClient.getInstance().service).addChat(profile_settings, body,conversation_id, messages, widthChat, reply_id_cht, width, height, messages_type,id_ch,reply_id_u);
        sendCall.enqueue(new MultiCallback(Chatmessage.this, finalModels2,20,false));
    }

    /**
     * Static helper. It always writes the new status to the database by id_ch. It finds the last
     * matching entry in the activity's messages list and raises the in-memory status only while
     * that status is below 1: an item at -1 or 0 takes the new value, one at 1 or more keeps its
     * own. The adapter is notified for any match.
     */
    public static void updateMessageStatus(Chatmessage chatmessage, int status, Chat_Models models) {
        DB_Manager_User.DB_Manager(chatmessage).chat_do().update_status_by_id_ch(models.getId_ch(), status);
        ArrayList<Chat_Models> snippets = chatmessage.messages;
        int pos = snippets.lastIndexOf(models);
        if (pos != -1) {
            if (snippets.get(pos).getStatus() < 1) {
                snippets.get(pos).setStatus(status);
            }
            chatmessage.messageAdapper.notifyItemChanged(pos);
        }
    }

    /**
     * Shows the day of the message at firstPos in the sticky header. The header is hidden when
     * that day matches today's UTC day string and shown with the day text otherwise. direction
     * controls only the refresh button.
     */
    public final void updateDateHeader(int direction, int firstPos) {
        Chat_Models chat_models = messages.get(firstPos);
        String dayNeed = z1_2.q(DateFormatHelper.parse(chat_models.getId_ch()));
        Calendar ca = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        long gmt = ca.getTimeInMillis();
        String day = z1_2.q(gmt);
        if (day.equals(dayNeed)) {
            dateHeaderView.setVisibility(View.GONE);
            dateHeaderView.setText("");
        } else {

            dateHeaderView.setText(dayNeed);
            dateHeaderView.setVisibility(View.VISIBLE);
        }
        // The refresh button is shown only for direction 1
        if (direction == 1)
            refreshButton.setVisibility(View.VISIBLE);
        else
            refreshButton.setVisibility(View.GONE);
    }

    /**
     * Stores the pending permission and code for onRequestPermissionsResult. A missing permission
     * is requested. If the permission is already granted, only the gallery code continues here by
     * launching the picker; a granted audio code does nothing further in this method.
     */
    public final void requestPermission(String permission, int requestCode) {
        pendingPermission = permission;
        pendingRequestCode = requestCode;
        int permissionResult = PermissionChecker.checkSelfPermission(this, permission);

        if (permissionResult != PackageManager.PERMISSION_GRANTED) {

            if(PermissionHelper.shouldShowRequestPermissionRationale(this, permission)){
                // The same request is made whether or not a rationale should be shown.
            }
            PermissionHelper.requestPermissions(this, new String[]{permission}
                    , requestCode);
        } else {
            if(this.pendingRequestCode==galleryRequestCode) {
                Intent pickIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickerLauncher.launch(pickIntent);
            }
        }
    }

    /**
     * Walks the list from the end and flags each message whose reply id equals the deleted id. For
     * example, in a list of 40, a match at index 30 (10 from the end) continues the walk, and a
     * match at index 20 (20 from the end) is flagged and ends it.
     */
    public final void markReplyDeleted(Chat_Models models) {
        if (models.getId_ch() != null) {
            ArrayList<Chat_Models> snippets = messages;
            for (int i = snippets.size() - 1; i >= 0; i--) {
                if (models.getId_ch().equals(String.valueOf(snippets.get(i).getReply_id_chat()))) {
                    snippets.get(i).setReply_is_delete(1);
                    messageAdapper.notifyItemChanged(i);
                    // Stop once a match lies more than 15 items from the end
                    if (snippets.size() - i > 15) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Removes the ad views and cancels every pending call before the superclass teardown, so no
     * callback arrives for a destroyed activity.
     */
    @Override
    public final void onDestroy() {
        com.bumptech.glide.c_2.b(this).a();
        adContainer.removeAllViews();
        Ads_Banner_View.remove_ads(adContainer);
        if (sendCall != null) {
            sendCall.cancel();
            sendCall = null;
        }
        if (uploadCall != null) {
            uploadCall.cancel();
            uploadCall = null;
        }
        if (pollCall != null) {
            pollCall.cancel();
            pollCall = null;
        }
        if (deleteCall != null) {
            deleteCall.cancel();
            deleteCall = null;
        }
        cancelLoading();
        super.onDestroy();
    }

    /**
     * Records from the microphone into a timestamp-named file. The timer is posted and isRecording
     * is set before prepare. A prepare failure is rethrown unchecked, so start is never reached.
     */
    public final void startRecording() {
        String filename = String.valueOf(System.currentTimeMillis()) + ".mp3";
        File file_DIR = getExternalFilesDir("/audio");
        if (file_DIR == null) {
            // When external storage is unavailable, getExternalFilesDir returns null, so the app's
            // internal files directory is used instead.
            file_DIR = getFilesDir();
        }

        if (!file_DIR.exists()) {
            file_DIR.mkdir();
        }


        File file = new File(getExternalFilesDir("/audio/"), String.valueOf(filename));
        audioFilePath = file.getPath();

        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder settings, then
        // output file, then prepare and start. Reordering these throws an IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // AAC in an MPEG-4 container at 128 kbps and 44.1 kHz.
        recorder.setAudioEncodingBitRate(128000);
        recorder.setAudioSamplingRate(44100);
        recorder.setOutputFile(audioFilePath);

        try {
            recordStartTime = SystemClock.elapsedRealtime();
            isRecording = true;
            handler.postDelayed(recordTimerTask, 0);
            recorder.prepare();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        recorder.start();
    }

    /**
     * Stops playback and shuts down the adapter's scheduler only when one exists. It clears the
     * value that onResume stores, and unregisters the receiver that onResume registered.
     */
    @Override
    public final void onPause() {
        ChatAdapter chatAdapter = messageAdapper;
        if (chatAdapter != null) {
            if (chatAdapter.scheduler != null) {
                AudioPlayer.getInstance().stop();
                chatAdapter.scheduler.shutdownNow();
            }
        }
        z1_2.b = null;
        unregisterReceiver(messageReceiver);
        super.onPause();
    }

    /**
     * Defaults to "image/jpg". A content URI is asked of the content resolver; any other URI is
     * mapped from its lowercase extension. For example, a plain path ending in 123.mp3 has no
     * scheme, takes the extension branch and yields "audio/mpeg". Either lookup can return null,
     * and an exception keeps the value reached so far.
     */
    public final String getMimeType(Uri uri) {
        String extension;
        String mimeType = "image/jpg";
        try {
            //Check uri format to avoid null
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                //If scheme is a content
                mimeType = getContentResolver().getType(uri);
            } else {
                //If scheme is a File
                extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                //Finally map the mimetype using the extension
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.getDefault()));
            }

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return mimeType;
    }

    /**
     * ACTION_DOWN starts the hold only when the needed permissions are granted. Returning false
     * when RECORD_AUDIO is missing means the rest of that gesture is not delivered here. Move
     * events drag the button, and release, cancel or outside all end through finishRecording.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        float eventX = event.getX();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                int SDK_INT = android.os.Build.VERSION.SDK_INT;
                int permissionResultRecord = PermissionChecker.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO);

                if (permissionResultRecord == PackageManager.PERMISSION_GRANTED) {
                    recordButton.getX();
                    // Below API 33, writing the file also needs WRITE_EXTERNAL_STORAGE; without it
                    // the request path runs instead of the hold.
                    if (SDK_INT < 33) {
                        int permissionResultWRITE_EXTERNAL_STORAGE = PermissionChecker.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permissionResultWRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED) {
                            beginVoiceHold();
                        } else {
                            checkRecordPermission();
                        }
                    }else{
                        beginVoiceHold();
                    }
                } else {
                    checkRecordPermission();
                    return false;
                }

                return true;
            case MotionEvent.ACTION_MOVE:
                ImageView button_mic = recordButton;
                float x = button_mic.getX();
                // eventX is relative to the touched view, so subtracting half its width centres
                // the button under the finger. For example, with width 100 and a touch at x=30,
                // the button moves 20 px left. setX changes translationX, which finishRecording
                // compares with -200.
                float iconSize = v.getWidth() / 2f;
                //push the button
                button_mic.setX(x + eventX - iconSize);
                break;
            // Outside, up and cancel all go through finishRecording, which decides between
            // discarding and sending.
            case MotionEvent.ACTION_OUTSIDE:
                eventX = event.getX();
                finishRecording();
                break;
            case MotionEvent.ACTION_UP:
                eventX = event.getX();
                finishRecording();
                break;
            case MotionEvent.ACTION_CANCEL:
                eventX = event.getX();
                finishRecording();
                break;

        }
        return true;
    }


    /**
     * Binds the views, reads the conversation from the intent, builds the list and adapter, loads
     * messages, creates the input field, and registers back handling and the image picker.
     */
    @SuppressLint({"WrongViewCast", "RestrictedApi", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.chat_message);

        messageList = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.approve);
        toolbarIcon = findViewById(R.id.toolbar_icon);
        recordingLayout = findViewById(R.id.recordingContainer);
        dateHeaderView = findViewById(R.id.dateHeaderView);
        refreshLayout = findViewById(R.id.refreshLayout);
        galleryButton = findViewById(R.id.sendImageMessage);
        profileLayout = findViewById(R.id.ConstraintLayout);
        sendButton = findViewById(R.id.sendMessage);
        recordButton = findViewById(R.id.sendAudioMessage);
        refreshButton = findViewById(R.id.bottomButton);
        avatarView = findViewById(R.id.imgAvatar);
        replyLayout = findViewById(R.id.li_js_form_job_post_buy);
        subtitleView = findViewById(R.id.replyTitle);
        replyContentView = findViewById(R.id.replyContent);
        closeReplyButton = findViewById(R.id.closeReply);
        refreshButton.setOnClickListener(this);
        refreshButton.setVisibility(View.GONE);
        ChatSwipeListener chatSwipeListener = new ChatSwipeListener(this);

        SwipeCallback swipeCallback = new SwipeCallback(this, chatSwipeListener);
        closeReplyButton.setOnClickListener(new ClickHandler(11, this));

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(messageList);

        interstitialButton = findViewById(R.id.btn_show_admob_interstitial);
        nameView = findViewById(R.id.name);
        lastSeenView = findViewById(R.id.lastTime);
        attachButton = findViewById(R.id.attach_btn);
        galleryButton.setOnClickListener(this);
        adContainer = findViewById(R.id.main_ads);
        setTitle("");
        // Without a "data" extra, setup stops here and the adapter, input and picker are never
        // created. onResume checks both conversation and messageAdapper for null.
        conversation = (Chat_Conversation) getIntent().getSerializableExtra("data");
        if (conversation == null) {
            return;
        }
        currentUserId = conversation.getId_u_her();
        userTitle = conversation.getUser_title();
        userPhotoPath = conversation.getUser_photo_path();
        // A missing photo path becomes "0". That value is passed to the adapter and still goes
        // through the avatar load below, which skips only the text "null".
        if (userPhotoPath == null)
            userPhotoPath = "0";
        nameView.setText(userTitle);
         layoutManager = new LinearLayoutManager(1);
        messageList.setLayoutManager(layoutManager);

        messageList.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelOffset(R.dimen.toDoListPadding)));
        profileLayout.setOnClickListener(this);
        layoutManager.f1(true);
        long date = conversation.getUser_last_date();

        // The last-seen time is shown only when the flag equals 0; any other value leaves the text
        // empty.
        if (conversation.getIs_allow_show_last_seen() == 0) {
            lastSeenView.setText(z1_2.p(date));
        } else {
            lastSeenView.setText("");
        }
        Ads_Banner_View.load_ad_banner_ads(adContainer, this, null);
        Ads_InterstitialAd.Load_Ads_InterstitialAd(this);
        scrollListener = new ChatScrollListener(this, layoutManager);
        ArrayList<Chat_Models> snippets = messages;
        GlideRequestManager glideRequests = (GlideRequestManager) com.bumptech.glide.c_2.c(this).e(this);
        int idUser = Account_Status.getProfile_settings(this).getId_user();
        messageAdapper = new ChatAdapter();
        // The adapter shares the messages list. The activity also serves as its scroll and
        // selection handler, and scrollListener is its paging controller.
        messageAdapper.chatList = snippets;
        messageAdapper.requestManager = glideRequests;
        messageAdapper.currentUserId = idUser;
        messageAdapper.scrollListener = Chatmessage.this;
        messageAdapper.baseUrl = userPhotoPath;
        messageAdapper.otherUserId = currentUserId;
        messageAdapper.pagingController = scrollListener;
        messageAdapper.selectedMessage = Chatmessage.this;
        messageAdapper.conversation = this.conversation;
        new ArrayList<>();

        // Bubble width is the screen width minus the action bar height, the padding times density,
        // and 10% of the remainder. For example, 1080 minus 168 gives 912; subtracting 24 times 3
        // (72) and 91.2 leaves 748 after truncation.
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        float widthPixel = (float) getResources().getDisplayMetrics().widthPixels - actionBarHeight;
        float paddingRight = getResources().getDimension(R.dimen.toDoListPadding) * getResources().getDisplayMetrics().density;
        float paddingLeft = widthPixel * 0.1f;
        messageAdapper.bubbleWidth = (int) (widthPixel - paddingRight - paddingLeft);
        messageList.setAdapter(messageAdapper);

        refreshLayout.setOnRefreshListener(new ChatRefreshCallback(this));
        messageList.h(scrollListener);
        // The input is created in code and added to the input layout only after loadMessages has
        // run.
        messageInput = new SocialAutoCompleteTextView(this, null);
        messageInput.setHashtagColor(getResources().getColor(R.color.blue_color));
        messageInput.setMentionColor(getResources().getColor(R.color.blue_color));

        messageInput.setLinksClickable(true);


        loadMessages();
        normalInputLayout = findViewById(R.id.inputLayout);
        normalInputLayout.addView(messageInput);

        messageInput.setEnabled(true);
        int sdkInt = Build.VERSION.SDK_INT;
        messageInput.setBackground(null);
        messageInput.setHint(getResources().getString(R.string.Prompt_Type_Your_Message));

        if (userPhotoPath != null) {
            if (userPhotoPath.equals("null") == false) {
                GlideRequestManager requestManager = (GlideRequestManager) com.bumptech.glide.c_2.c(this).e(this);
                requestManager.load(userPhotoPath).override(300, 300).placeholder(R.mipmap.action_profile).circleCrop().into(avatarView);
            }
        }
        messageInput.addTextChangedListener(new MentionTextWatcher(0,this));
        recordButton.setOnTouchListener(Chatmessage.this);

        sendButton.setOnClickListener(this);
        // Send, gallery and record start disabled; this class does not re-enable them anywhere.
        sendButton.setEnabled(false);
        galleryButton.setEnabled(false);
        recordButton.setEnabled(false);
        attachButton.setOnClickListener(this);
        interstitialButton.setOnClickListener(this);
        // API 33 and later register BackInvokeCallback with the back dispatcher; older releases
        // take the other registration path with ListenerHolder kind 6.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbackRegistrar.register(getOnBackInvokedDispatcher(), new BackInvokeCallback(this));
        } else {
            x().a(this, new ListenerHolder(6,this));
        }

            // pickerLauncher is assigned last, and every gallery path launches it, so those paths
            // rely on onCreate having reached this line.
            pickerLauncher = (PushPayload) z(new androidx.fragment.app.C_2(4), new ImagePickResultCallback(this));
    }

    /**
     * On a grant, the pending permission decides the next step. After RECORD_AUDIO, a device below
     * API 33 that still lacks write access requests it; recording does not start here, so the user
     * must hold the button again. Any other grant continues only for the gallery code by opening
     * the picker. For example, a write grant under the audio code does nothing. A denial shows the
     * storage toast for the gallery code and the audio toast otherwise.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (pendingPermission.equals("android.permission.RECORD_AUDIO")) {
                if (Build.VERSION.SDK_INT < 33) {
                    int permissionWRITE = PermissionChecker.checkSelfPermission(Chatmessage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionWRITE != PackageManager.PERMISSION_GRANTED) {
                        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, audioRequestCode);
                    }
                }
            } else {
                if (requestCode == galleryRequestCode) {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickerLauncher.launch(pickIntent);
                }
            }
        } else {
            if (requestCode == galleryRequestCode) {
                Toast.makeText(this, getResources().getString(R.string.permission_storage_denied_message), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.permission_audio_denied_message), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }

    /**
     * Publishes the open conversation, registers the receiver (through ReceiverRegistrar on API 33
     * and later), and catches up. With messages already shown, it loads rows newer than the last
     * one, appends them, and tells the server that all of them are status 3. With an empty list,
     * it loads every stored row.
     */
    @Override
    public final void onResume() {
        CurrentChatState currentOpenChatModel = new CurrentChatState();
        currentOpenChatModel.conversationId = 0;
        currentOpenChatModel.userId =   "-1";
        currentOpenChatModel.userId = String.valueOf(Account_Status.getProfile_settings(this).getId_user());
        // A screen opened without a conversation keeps id 0.
        if (conversation != null) currentOpenChatModel.conversationId = conversation.getId_conversation();
        z1_2.b = currentOpenChatModel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.register(Chatmessage.this, messageReceiver, new IntentFilter("Chatmessage"));
        } else {
            registerReceiver(messageReceiver, new IntentFilter("Chatmessage"));
        }
        ChatAdapter chatAdapter = messageAdapper;
        if (chatAdapter != null) {
            ArrayList<Chat_Models> snippets = messages;
            if (snippets != null) {
                if (snippets.isEmpty() == false) {
                    Chat_Models chat_models = snippets.get(snippets.size() - 1);
                    // The last shown message's time comes from its id, so only rows after it are
                    // fetched and nothing shown is duplicated.
                    long tmp = DateFormatHelper.parse(chat_models.getId_ch());
                    List<Chat_Models> chat_models_list = DB_Manager_User.DB_Manager(Chatmessage.this).chat_do().get_chat_all_bottom_by_id_date_time(conversation.getId_conversation(), Account_Status.getProfile_settings(this).getId_user(), userTitle, tmp);

                    if (chat_models_list != null && chat_models_list.isEmpty() == false) {
                        ArrayList<Chat_Models> chat_models_arrayList = chatAdapter.chatList;
                        try {
                            // Items are appended from the old size. For example, 10 shown plus 3
                            // new notifies an insert of 3 at position 10. Any exception is
                            // swallowed.
                            int befoASize = chat_models_arrayList.size();
                            chat_models_arrayList.addAll(chat_models_list);
                            chatAdapter.notifyItemRangeInserted(befoASize, chat_models_list.size());
                        } catch (Exception ex) {
                            ex.fillInStackTrace();
                        }
                        final Account_Status profile_settings = Account_Status.getProfile_settings(Chatmessage.this);
                        ((ChatService) ApiClient.getInstance().service).changeAllChatStatus(profile_settings, conversation.getId_conversation(), 3, currentUserId).enqueue(new ImagePickResultCallback(Chatmessage.this));
                    }
                } else {
                    List<Chat_Models> chat_models_list = DB_Manager_User.DB_Manager(Chatmessage.this).chat_do().get_chat_all(conversation.getId_conversation(), Account_Status.getProfile_settings(this).getId_user(), userTitle);
                    if (chat_models_list != null && chat_models_list.isEmpty() == false) {

                        messageAdapper.replaceMessages(chat_models_list);
                    }
                }
            }
        }

        super.onResume();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }


    /**
     * Dispatches by view id. Each matched branch returns, and the refresh button is the last
     * check.
     */
    @Override
    public void onClick(View v) {
        int myID = v.getId();
        if (myID == sendButton.getId()) {
            boolean cancel = false;
            View focusView = null;
            String message = messageInput.getText().toString();
            // Only an exact empty string is rejected, so text made only of spaces is still sent.
            if (message.equals("")) {
                messageInput.setError(getResources().getString(R.string.dialog_part_text_empty));
                cancel = true;
                focusView = messageInput;
            }
            if (cancel) {
                focusView.requestFocus();
            } else {
                // Builds a text message the same way finishRecording builds a voice note: the id
                // comes from UTC time plus random bytes, with type 0, width 0, no file and the
                // same reply fields.
                Chat_Models chat_models = new Chat_Models();
                Calendar rightNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                long currentTime = rightNow.getTimeInMillis();

                String tmp = DateFormatHelper.format(currentTime, RandomSupport.bytesSource.nextRandomBytes());
                long newTime = DateFormatHelper.parse(tmp);
                chat_models.setId_ch(tmp);
                chat_models.setReply_id_chat(replyToId);
                chat_models.setMessages(message);
                chat_models.setHeight(0);
                chat_models.setId_account_received(currentUserId);
                chat_models.setWidth(0);
                chat_models.setConversation_id(conversation.getId_conversation());
                if (replyToId != null) {
                    chat_models.setReply_id_chat(replyToId);
                    chat_models.setReply_id_u(replyModel.getId_user());
                    if (replyModel.getId_user() == currentUserId) {
                        chat_models.setReply_text_title(userTitle);
                    } else {
                        chat_models.setReply_text_title(getResources().getString(R.string.replay_text_title_you));
                    }
                    chat_models.setReply_content(replyContentView.getText().toString());

                }
                chat_models.setDatetime(newTime);
                chat_models.setHeight(0);
                chat_models.setMessages_type(0);
                chat_models.setFile_path(null);
                chat_models.setStatus(0);
                chat_models.setId_user(Account_Status.getProfile_settings(Chatmessage.this).getId_user());
                replyToId = null;
                replyModel = null;
                audioFilePath = null;
                sendMessage(chat_models);
            }
            return;
        }else if (myID == profileLayout.getId()) {
            // Opens the other user's profile, passing id, photo path and title in a UserInfo under
            // the "data" extra.
            UserInfo userInfo = new UserInfo();
            Intent intent = new Intent(Chatmessage.this, UserByUser.class);
            userInfo.setUserId(String.valueOf(currentUserId));
            userInfo.setPhoto(userPhotoPath);
            userInfo.setName(conversation.getUser_title());
            intent.putExtra("data", userInfo);
            startActivity(intent);
            return;
        }
        else if (myID == galleryButton.getId()) {
            // Below API 33, the path goes through requestPermission with write access and the
            // gallery code, which opens the picker at once if access is already granted. API 33
            // and later open the picker directly.
            if (Build.VERSION.SDK_INT < 33) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, galleryRequestCode);
            } else {
                Intent pickIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickerLauncher.launch(pickIntent);
            }
            return;
        } else if (myID == attachButton.getId()) {
            // Builds the chat menu on the attach button, with MultiCallback kind 19 handling item
            // clicks.
            ImageView anchor = attachButton;
            Account_Status profile_settings = Account_Status.getProfile_settings(this);
            PopupMenu popup2 = new PopupMenu(this, anchor);
            popup2.inflate(R.menu.menu_chat);
            popup2.menuItemClickListener = new MultiCallback(Chatmessage.this, profile_settings,19,false);
            // Show the menu unless it is already showing
            MenuPopupHelper popupHelper = (MenuPopupHelper) popup2.popupHelper;
            // The menu is shown only when not already showing. A helper without an anchor view
            // throws instead.
            if (!popupHelper.isShowing()) {
                if (popupHelper.anchorView == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                popupHelper.showPopup(0, 0, false, false);
            }
            return;
        }
        else if (myID == interstitialButton.getId()) {
            // Shows the interstitial ad, with DispatchListener kind 26 handling the result.
            Ads_InterstitialAd.show_ads(Chatmessage.this, new DispatchListener(26, this));
            return;
        } else if (myID == refreshButton.getId()) {
            // Cancelling first clears loadCall, so loadMessages is free to start a fresh fetch.
            cancelLoading();
            loadMessages();
        }
    }
}
