/*
 * Drives the account settings screen. onCreate fills six toggle checkboxes from the
 * SharedPreferences file "user_setting", and fills three three-way privacy groups (comments, last
 * seen, chat) from the local account's settings. Each privacy handler ticks one box of its group,
 * writes the value 0, 1 or 2 to the local database, and sends it to the server through
 * updateChatPrivacy, updateCommentPrivacy or updateLastSeenPrivacy. Those methods first cancel a
 * still-pending call of the same kind. Notification handlers flip a 0/1 field together with its
 * stored key, the shortcut handler adds a home-screen shortcut once, and delete_my_account shows a
 * warning dialog.
 */
package prisavan.msgatiplus.User_Section;

import retrofit2.Call;

import compat.NotificationChannelHelper;

import app.chat.handlers.SettingsClickListener;
import app.chat.handlers.ComposerUtils;
import app.chat.handlers.SettingsCallback;

import app.network.ApiClient;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.version.TypedWrapper;

import app.chat.api.ChatService;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

import snackbar.SnackbarHelper;

public class Setting_User extends Base_Actvity implements View.OnClickListener {
    /**
     * Value 0, passed for the "all" choice of each privacy group.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Fifteen checkboxes: six single toggles (five for notifications, one for shortcuts) and three
     * groups of three for comment, last-seen and chat privacy.
     */
    public CheckBox likeNotifCheckBox, commentNotifCheckBox, followNotifCheckBox, chatNotifCheckBox, shortcutsCheckBox,
            friendCommentNotifCheckBox, lastSeenAllCheckBox, lastSeenFriendsCheckBox, lastSeenNoneCheckBox,
            chatAllCheckBox, chatFriendsCheckBox, chatNoneCheckBox,
            commentAllCheckBox, commentFriendsCheckBox, commentNoneCheckBox;
    /**
     * Anchor for every snackbar shown by the notification handlers.
     */
    public LinearLayout rootLayout;
    public ImageView backButton;
    /**
     * Replaced by a new Dialog on each delete_my_account call.
     */
    public Dialog deleteAccountDialog;
    /**
     * Each holds 0 or 1, is loaded in onCreate and is flipped by its click handler. A value of 0
     * shows its checkbox checked and 1 unchecked.
     */
    public int likeNotifState,
            commentNotifState,
            followNotifState,
            friendCommentNotifState,
            chatNotifState;
    /**
     * One slot for each privacy update. Starting an update cancels only the pending one of its own
     * kind, so a chat change leaves a pending comment change to reach the server.
     */
    public Call pendingRequest, commentRequest, lastSeenRequest;
    public SnackbarHelper snackbar;
    public boolean busy = false;


    /**
     * Sends the chat privacy value (0, 1 or 2) for the current account, replacing an earlier
     * pending chat update.
     */
    public final void updateChatPrivacy(int newStatus) {
        // 1) جلب الحساب المحلي
        Account_Status profileSettings = Account_Status.getProfile_settings(this);

        // 2) إلغاء الاستدعاء السابق إن وُجد
        if (pendingRequest != null) {
            // In Retrofit, cancelling a call that has already completed has no effect, so the slot
            // does not need clearing after a response arrives.
            pendingRequest.cancel();
        }

        // The Call is stored before enqueue so that a later chat change, or onDestroy, can cancel
        // it while it is still in flight. Its result goes to SettingsCallback kind 1.
        pendingRequest = ((ChatService) ApiClient.getInstance().service)
                .updateChatStatusSetting(profileSettings, newStatus);

        pendingRequest.enqueue(new SettingsCallback(this, 1));
    }


    /**
     * Follows the same pattern as updateChatPrivacy, but uses commentRequest as its own slot and
     * SettingsCallback kind 0, so chat and comment changes never cancel each other.
     */
    public final void updateCommentPrivacy(int newStatus) {
        // 1) جلب الحساب المحلي
        Account_Status profileSettings = Account_Status.getProfile_settings(this);

        // 2) إلغاء الاستدعاء السابق إن وُجد
        if (commentRequest != null) {
            commentRequest.cancel();
        }

        commentRequest = ((ChatService) ApiClient.getInstance().service)
                .updateCommentSetting(profileSettings, newStatus);

        commentRequest.enqueue(new SettingsCallback(this, 0));
    }


    /**
     * Follows the same pattern again with lastSeenRequest, but TypedWrapper kind 26 handles the
     * result instead of SettingsCallback.
     */
    public final void updateLastSeenPrivacy(int newStatus) {
        // 1) جلب الحساب المحلي
        Account_Status profileSettings = Account_Status.getProfile_settings(this);

        // 2) إلغاء الاستدعاء السابق إن وُجد
        if (lastSeenRequest != null) {
            lastSeenRequest.cancel();
        }

        lastSeenRequest = ((ChatService) ApiClient.getInstance().service)
                .updateLastSeenSetting(profileSettings, newStatus);

        lastSeenRequest.enqueue(new TypedWrapper(26, this));
    }

    /**
     * Shows the account deletion warning with its confirm button hidden. The title text
     * (SettingsClickListener kind 0) and the cancel text (kind 1) are then the only clickable
     * items, and a touch outside the dialog also closes it.
     */
    public void delete_my_account(View view) {
        deleteAccountDialog = new Dialog(this);
        deleteAccountDialog.requestWindowFeature(1);
        deleteAccountDialog.setContentView(R.layout.delete_conversation_dialog);

        TextView titleTextView = deleteAccountDialog.findViewById(R.id.randomTextView);
        TextView messageTextView = deleteAccountDialog.findViewById(R.id.respond);
        TextView cancelButton = deleteAccountDialog.findViewById(R.id.cancell);
        AppCompatButton confirmButton = deleteAccountDialog.findViewById(R.id.obtainbutton);

        titleTextView.setText(getResources().getString(R.string.warningDeleteAccount));
        confirmButton.setVisibility(View.GONE);
        messageTextView.setText(getResources().getString(R.string.deleteAccountWarning));

        titleTextView.setOnClickListener(new SettingsClickListener(this, 0));

        cancelButton.setOnClickListener(new SettingsClickListener(this, 1));

        deleteAccountDialog.setCanceledOnTouchOutside(true);
        deleteAccountDialog.show();
    }

    @Override
    public void onClick(View view)
    {

        // Only the back button is handled, and any other view routed here is ignored.
        if (view.getId() == backButton.getId())
        {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_setting__user);
        likeNotifCheckBox = findViewById(R.id.check_box_notifaction_like);
        commentNotifCheckBox = findViewById(R.id.check_box_notifaction_commed);
        (backButton = findViewById(R.id.back_btn_home)).setOnClickListener(this);
        followNotifCheckBox = findViewById(R.id.check_box_notifaction_follow);
        chatNotifCheckBox = findViewById(R.id.check_box_notifaction_chat);
        shortcutsCheckBox = findViewById(R.id.check_boxshortcuts);

        rootLayout = findViewById(R.id.attachbar);
        friendCommentNotifCheckBox = findViewById(R.id.check_box_notifaction_frindcommed);
        commentAllCheckBox = findViewById(R.id.check_box_how_can_go_chat_all);
        commentFriendsCheckBox = findViewById(R.id.check_box_how_can_go_chat_frinds);
        commentNoneCheckBox = findViewById(R.id.check_box_how_can_go_chat_no_one);
        lastSeenAllCheckBox = findViewById(R.id.check_box_user_can_go_all);
        lastSeenFriendsCheckBox = findViewById(R.id.check_box_user_can_go_frinds);
        lastSeenNoneCheckBox = findViewById(R.id.check_box_user_can_go_noone);
        chatAllCheckBox = findViewById(R.id.check_box_user_can_chat_all);
        chatFriendsCheckBox = findViewById(R.id.check_box_user_can_chat_frinds);
        chatNoneCheckBox = findViewById(R.id.check_box_user_can_chat_noone);
        final TextView setting_user_notifaction_sound_text = findViewById(R.id.setting_user_notifaction_sound_text);
        // Every handler below uses this same file name. Its keys are the only source for the
        // notification and shortcut states.
        SharedPreferences sharedPreferences = getSharedPreferences("user_setting", 0);
        likeNotifState = sharedPreferences.getInt("notifaction_like", 0);
        followNotifState = sharedPreferences.getInt("notifaction_follow", 0);
        int i = sharedPreferences.getInt("how_can_chat", 0);
        sharedPreferences.getInt("how_can_commend", 0);
        commentNotifState = sharedPreferences.getInt("notifaction_commed", 0);

        // The three privacy groups are read from the locally stored account, not from
        // SharedPreferences, even though the chat and comment handlers also write how_can_chat and
        // how_can_commend.
        Account_Status profileSettings = Account_Status.getProfile_settings(this);
        int comment_allow_status = profileSettings.getAccountSettings().getComment_allow_status();
        int show_last_seen = profileSettings.getAccountSettings().getShow_last_seen();
        int chat_allow_status = profileSettings.getAccountSettings().getChat_allow_status();
        // Defaults to 1, unlike the other notification keys. On a fresh install the friend-comment
        // box therefore starts unchecked, while the like, comment, follow and chat boxes start
        // checked.
        friendCommentNotifState = sharedPreferences.getInt("notifaction_frind", 1);
        chatNotifState = sharedPreferences.getInt("notifaction_chat", 0);
        String string = sharedPreferences.getString("sound_noti", "0");
        // Any stored value other than 0 checks the box.
        if (sharedPreferences.getInt("shortcuts", 0) == 0) {
            shortcutsCheckBox.setChecked(false);
        } else {
            shortcutsCheckBox.setChecked(true);
        }
        if (likeNotifState == 0) {
            likeNotifCheckBox.setChecked(true);
        } else {
            likeNotifCheckBox.setChecked(false);
        }
        if (commentNotifState == 0) {
            commentNotifCheckBox.setChecked(true);
        } else {
            commentNotifCheckBox.setChecked(false);
        }
        if (followNotifState == 0) {
            followNotifCheckBox.setChecked(true);
        } else {
            followNotifCheckBox.setChecked(false);
        }
        if (friendCommentNotifState == 0) {
            friendCommentNotifCheckBox.setChecked(true);
        } else {
            friendCommentNotifCheckBox.setChecked(false);
        }
        if (chatNotifState == 0) {
            chatNotifCheckBox.setChecked(true);
        } else {
            chatNotifCheckBox.setChecked(false);
        }
        // The stored default "0" means no tone name was saved, so a fixed label is shown.
        // Otherwise the saved name itself is displayed.
        if (string.equals("0")) {
            setting_user_notifaction_sound_text.setText(" نغمة الاشعار");
        } else {
            setting_user_notifaction_sound_text.setText(string);
        }
        // Each three-way group maps 0 to all, 1 to friends and any other value to no one, so a
        // stored 5 checks the "none" box. Only one box per group is touched here.
        if (comment_allow_status == 0) {
            commentAllCheckBox.setChecked(true);
        } else if (comment_allow_status == 1) {
            commentFriendsCheckBox.setChecked(true);
        } else {
            commentNoneCheckBox.setChecked(true);
        }
        if (show_last_seen == 0) {
            lastSeenAllCheckBox.setChecked(true);
        } else if (show_last_seen == 1) {
            lastSeenFriendsCheckBox.setChecked(true);
        } else {
            lastSeenNoneCheckBox.setChecked(true);
        }
        if (chat_allow_status == 0) {
            chatAllCheckBox.setChecked(true);
        } else if (chat_allow_status == 1) {
            chatFriendsCheckBox.setChecked(true);
        } else {
            chatNoneCheckBox.setChecked(true);
        }

    }


    @Override
    public final void onDestroy() {
        // Cancels the pending chat call and clears the field before the activity is torn down.
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        super.onDestroy();
    }

    public void setting_user_notifaction_sound(View view) {

    }

    /**
     * Works like a radio group: the chosen box is checked and the other two are cleared by hand,
     * since these are plain CheckBoxes. Value 0 goes to preferences, the local account row and the
     * server, in that order.
     */
    public void settinguser_can_chat_all(View view) {

        chatAllCheckBox.setChecked(true);
        chatFriendsCheckBox.setChecked(false);
        chatNoneCheckBox.setChecked(false);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_chat", 0).apply();
        Account_Status profileSettings = Account_Status.getProfile_settings(this);
        // The value is set on the fetched account and then written back through
        // accounts_do().update.
        profileSettings.getAccountSettings().setChat_allow_status(0);
        DB_Manager_User.DB_Manager(this).accounts_do().update(profileSettings);
        // DEFAULT_MODE is 0, matching the value just stored locally.
        updateChatPrivacy(DEFAULT_MODE);
    }

    /**
     * Same as the "all" case but with value 1, and here the database row is updated before the
     * preference.
     */
    public void settinguser_can_chat_frind(View view) {

        chatAllCheckBox.setChecked(false);
        chatFriendsCheckBox.setChecked(true);
        chatNoneCheckBox.setChecked(false);
        Account_Status profileSettings = Account_Status.getProfile_settings(this);
        profileSettings.getAccountSettings().setChat_allow_status(1);
        DB_Manager_User.DB_Manager(this).accounts_do().update(profileSettings);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_chat", 1).apply();

        updateChatPrivacy(1);
    }

    /**
     * Here the server call is started before the local writes, with 2 passed directly as the
     * argument.
     */
    public void settinguser_can_chat_noone(View view) {

        updateChatPrivacy(2);
        chatAllCheckBox.setChecked(false);
        chatFriendsCheckBox.setChecked(false);
        chatNoneCheckBox.setChecked(true);
        Account_Status profileSettings = Account_Status.getProfile_settings(this);
        profileSettings.getAccountSettings().setChat_allow_status(2);
        DB_Manager_User.DB_Manager(this).accounts_do().update(profileSettings);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_chat", 2).apply();

    }

    /**
     * The comment handlers follow the chat pattern with value 0, 1 or 2, using the
     * comment_allow_status field and the how_can_commend key, and they start the server call
     * first.
     */
    public void settinguser_can_commend_all(View view) {

        updateCommentPrivacy(DEFAULT_MODE);
        commentAllCheckBox.setChecked(true);
        commentFriendsCheckBox.setChecked(false);
        commentNoneCheckBox.setChecked(false);
        Account_Status profileSettings = Account_Status.getProfile_settings(this);
        profileSettings.getAccountSettings().setComment_allow_status(0);
        DB_Manager_User.DB_Manager(this).accounts_do().update(profileSettings);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_commend", 0).apply();

    }

    public void settinguser_can_commend_frind(View view) {

        updateCommentPrivacy(1);
        commentAllCheckBox.setChecked(false);
        commentFriendsCheckBox.setChecked(true);
        commentNoneCheckBox.setChecked(false);
        Account_Status profileSettings = Account_Status.getProfile_settings(this);
        profileSettings.getAccountSettings().setComment_allow_status(1);
        DB_Manager_User.DB_Manager(this).accounts_do().update(profileSettings);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_commend", 1).apply();


    }

    public void settinguser_can_commend_noone(View view) {

        updateCommentPrivacy(2);
        commentAllCheckBox.setChecked(false);
        commentFriendsCheckBox.setChecked(false);
        commentNoneCheckBox.setChecked(true);
        Account_Status profileSettings = Account_Status.getProfile_settings(this);
        profileSettings.getAccountSettings().setComment_allow_status(2);
        DB_Manager_User.DB_Manager(this).accounts_do().update(profileSettings);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_commend", 2).apply();

    }

    /**
     * The last-seen handlers write only the account row and the server. No SharedPreferences key
     * is stored for this group, so onCreate relies on the database alone for it.
     */
    public void settinguser_can_last_seen_all(View view) {

        updateLastSeenPrivacy(DEFAULT_MODE);
        lastSeenAllCheckBox.setChecked(true);
        lastSeenFriendsCheckBox.setChecked(false);
        lastSeenNoneCheckBox.setChecked(false);
        Account_Status profileSettings = Account_Status.getProfile_settings(this);
        profileSettings.getAccountSettings().setShow_last_seen(0);
        DB_Manager_User.DB_Manager(this).accounts_do().update(profileSettings);


    }

    public void settinguser_can_last_seen_frind(View view) {

        updateLastSeenPrivacy(1);
        lastSeenAllCheckBox.setChecked(false);
        lastSeenFriendsCheckBox.setChecked(true);
        lastSeenNoneCheckBox.setChecked(false);
        Account_Status profileSettings = Account_Status.getProfile_settings(this);
        // Logs the account's temporary block flag under the tag "here", with no effect on the
        // update.
        Log.e("here", String.valueOf(profileSettings.getIs_temp_block()) + "");
        profileSettings.getAccountSettings().setShow_last_seen(1);
        DB_Manager_User.DB_Manager(this).accounts_do().update(profileSettings);

    }

    public void settinguser_can_last_seen_noone(View view) {

        updateLastSeenPrivacy(2);
        lastSeenAllCheckBox.setChecked(false);
        lastSeenFriendsCheckBox.setChecked(false);
        lastSeenNoneCheckBox.setChecked(true);
        Account_Status profileSettings = Account_Status.getProfile_settings(this);
        Log.e("here", String.valueOf(profileSettings.getIs_temp_block()) + "");
        profileSettings.getAccountSettings().setShow_last_seen(2);
        DB_Manager_User.DB_Manager(this).accounts_do().update(profileSettings);

    }

    /**
     * Flips chatNotifState between 0 and 1 and keeps the checkbox (checked for 0) and the
     * notifaction_chat key in step. Unlike the other notification handlers, it shows no snackbar.
     */
    public void settinguser_chat_nonti(View view) {
        if (chatNotifState == 0) {
            chatNotifState = 1;
            chatNotifCheckBox.setChecked(false);
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_chat", 1).apply();
        } else {
            chatNotifCheckBox.setChecked(true);
            chatNotifState = 0;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_chat", 0).apply();
        }
    }

    /**
     * The flip away from 0 shows the enablednotification message and returns early. The flip back
     * to 0 shows dissnablednotification and checks the box again. The follow, friend-comment and
     * like handlers have the same shape.
     */
    public void settinguser_commend_nonti(View view) {
        if (commentNotifState == 0) {
            commentNotifCheckBox.setChecked(false);
            commentNotifState = 1;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_commed", 1).apply();
            SnackbarHelper make = SnackbarHelper.make(rootLayout, getString(R.string.enablednotification), 0);
            make.setColor(getResources().getColor(R.color.black));
            make.show();
            return;
        }
        getSharedPreferences("user_setting", 0).edit().putInt("notifaction_commed", 0).apply();
        SnackbarHelper make2 = SnackbarHelper.make(rootLayout, getString(R.string.dissnablednotification), 0);
        make2.setColor(getResources().getColor(R.color.black));
        make2.show();
        commentNotifState = 0;
        commentNotifCheckBox.setChecked(true);
    }


    /**
     * Same flip as settinguser_commend_nonti on notifaction_follow, written as if/else instead of
     * an early return.
     */
    public void settinguser_follow_nonti(View view) {
        if (followNotifState == 0){
            followNotifCheckBox.setChecked(false);
            followNotifState = 1;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_follow", 1).apply();
            SnackbarHelper make = SnackbarHelper.make(rootLayout, getString(R.string.enablednotification), 0);
            make.setColor(getResources().getColor(R.color.black));
            make.show();
        } else {
            followNotifState = 0;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_follow", 0).apply();
            SnackbarHelper make2 = SnackbarHelper.make(rootLayout, getString(R.string.dissnablednotification), 0);
            make2.setColor(getResources().getColor(R.color.black));
            make2.show();
            followNotifCheckBox.setChecked(true);
        }
    }


    /**
     * Same flip on friendCommentNotifState and notifaction_frind. That key defaults to 1 in
     * onCreate, so on a fresh install the first click sets it to 0 and checks the box.
     */
    public void settinguser_fring_commend_nonti(View view) {
        if (friendCommentNotifState == 0) {
            friendCommentNotifCheckBox.setChecked(false);
            friendCommentNotifState = 1;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_frind", 1).apply();
            SnackbarHelper make = SnackbarHelper.make(rootLayout, getString(R.string.enablednotification), 0);
            make.setColor(getResources().getColor(R.color.black));
            make.show();
            return;
        }
        getSharedPreferences("user_setting", 0).edit().putInt("notifaction_frind", 0).apply();
        friendCommentNotifState = 0;
        friendCommentNotifCheckBox.setChecked(true);
        SnackbarHelper make2 = SnackbarHelper.make(rootLayout, getString(R.string.dissnablednotification), 0);
        make2.setColor(getResources().getColor(R.color.black));
        make2.show();
    }

    /**
     * Same flip on notifaction_like, except that the first branch shows the snackbar before
     * writing the preference.
     */
    public void settinguser_like_nonti(View view)
    {

        if (likeNotifState == 0){
            likeNotifCheckBox.setChecked(false);
            likeNotifState = 1;
            SnackbarHelper make = SnackbarHelper.make(rootLayout, getString(R.string.enablednotification), 0);
            make.setColor(getResources().getColor(R.color.black));
            make.show();
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_like", 1).apply();
        } else {
            likeNotifState = 0;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_like", 0).apply();
            SnackbarHelper make2 = SnackbarHelper.make(rootLayout, getString(R.string.dissnablednotification), 0);
            make2.setColor(getResources().getColor(R.color.black));
            make2.show();
            likeNotifCheckBox.setChecked(true);
        }
    }


    /**
     * Runs only while the stored shortcuts value is 0. Once it stores 1, later clicks do nothing,
     * so the box cannot be cleared from this screen.
     */
    public void settinguser_shortcuts(View view) {
        if (getSharedPreferences("user_setting", 0).getInt("shortcuts", 0) == 0) {
            int i = Build.VERSION.SDK_INT;
            // API 25 and up go through ShortcutManager, while older versions fall back to the
            // launcher install broadcast below.
            if (i >= 25) {
                ShortcutInfo shortcutInfo;
                if (i >= 25) {
                    ShortcutManager shortcutManager = (ShortcutManager) getApplicationContext().getSystemService(ShortcutManager.class);
                    // A pin is requested only on API 26 and up when the launcher supports it. On
                    // API 25, or when pinning is unsupported, nothing is created, but the flag
                    // below is still set to 1.
                    if (i >= 26 && shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                        ComposerUtils.noop();
                        ShortcutInfo.Builder builderCreateShortcutBuilder = ComposerUtils.createShortcutBuilder(getApplicationContext());
                        shortcutInfo = builderCreateShortcutBuilder.build();
                        Intent intentCreateShortcutResultIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);
                        // The PendingIntent wraps the manager's result intent as a broadcast, and
                        // its IntentSender is passed as the pin callback.
                        NotificationChannelHelper.pinShortcut(shortcutManager, shortcutInfo, PendingIntent.getBroadcast(getApplicationContext(), 0, intentCreateShortcutResultIntent, 67108864).getIntentSender());
                    }
                }
                getSharedPreferences("user_setting", 0).edit().putInt("shortcuts", 1).apply();
            } else {
                // The legacy shortcut opens Mainusercaty with ACTION_MAIN, is named by the
                // misplususers string and uses the launcher icon.
                Intent intent = new Intent(getApplicationContext(), Mainusercaty.class);
                intent.setAction(Intent.ACTION_MAIN);
                Intent intent2 = new Intent();
                intent2.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
                intent2.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.misplususers));
                intent2.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher));
                intent2.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                getApplicationContext().sendBroadcast(intent2);
                getSharedPreferences("user_setting", 0).edit().putInt("shortcuts", 1).apply();
            }
            // The box is checked in both branches, including when no shortcut was actually pinned.
            shortcutsCheckBox.setChecked(true);
        }
    }
}
