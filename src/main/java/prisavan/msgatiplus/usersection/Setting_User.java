/*
 * Shows and saves the user's settings screen: notification toggles, who may comment or chat, and a
 * home-screen shortcut. onCreate loads each stored value from the "user_setting" preferences into
 * the int fields and check boxes. Each click handler then changes a field, updates its box and
 * writes the new value back to the same preferences. Only the chat-permission handlers also send
 * the choice to the server, through send_chat_alow, which cancels any earlier request and shows
 * the reply in a Snackbar over contentLayout. Field, box and preference have to stay in step,
 * because the handlers decide what to do from the field alone.
 */
package prisavan.msgatiplus.usersection;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.settings.AppSettings;
import prisavan.msgatiplus.usersection.model.ActionResponse;
import prisavan.msgatiplus.webservice.API;
import prisavan.msgatiplus.webservice.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Setting_User extends Base_Actvity {
    /**
     * Each notification state mirrors its stored preference: 0 means the notification is on and
     * its box is checked, and 1 means it is off.
     */
    private int likeNotiState;
    private int followNotiState;
    private int commendNotiState;
    private int friendNotiState;
    private int chatNotiState;
    private CheckBox likeNotiBox, commendNotiBox, followNotiBox, chatNotiBox, shortcutsBox,
            friendCommendNotiBox, canCommendAllBox, canCommendFriendBox, canCommendNoOneBox,
            canChatAllBox, canChatFriendBox, canChatNoOneBox;
    private LinearLayout contentLayout;
    /**
     * The cookie and user id are read from the "cook" preferences on the first server request and
     * kept for later ones.
     */
    private String userCookie;
    private int userId;
    /**
     * Holds the latest chat-permission request so that a new tap can cancel one still in flight.
     */
    private Call<ActionResponse> chatSettingCall;

    /**
     * Sends the chosen chat permission (0, 1 or 2 from the handlers) to the server and shows the
     * outcome in a Snackbar. The caller stores the preference whatever the reply, and nothing is
     * rolled back on failure.
     */
    private void send_chat_alow(int alow) {
        // Closes the app when the stored check value is set to anything but the default
        if (AppSettings.checkValue == null || AppSettings.checkValue.isEmpty()) {
            // On the first call the value is loaded with "defvalue" as the fallback, so the
            // finishing branch can only be reached on a later call.
            AppSettings.checkValue = getSharedPreferences("cook", 0).getString("a_s", "defvalue");
        } else if (!AppSettings.checkValue.equals("defvalue")) {
            finishAffinity();
        }
        // Cancelling the earlier call means only the newest choice gets a reply, and the cancelled
        // call's onFailure stays silent.
        if (chatSettingCall != null)
            chatSettingCall.cancel();

        API api = ApiClient.getInstance().getApi();
        // A missing id becomes -1 and a missing cookie becomes the literal text "null"; both are
        // sent as they are.
        if (userId <= 0)
            userId = getSharedPreferences("cook", 0).getInt("idumy", -1);
        if (userCookie == null || userCookie.isEmpty())
            userCookie = getSharedPreferences("cook", 0).getString("cooktock", "null");

        chatSettingCall = api.chat_setting_status(userId, "sar", userCookie, alow, getPackageName(), Build.VERSION.SDK_INT);
        chatSettingCall.enqueue(new Callback<ActionResponse>() {
            @Override
            public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                // A reply that arrives after the activity began finishing is dropped, as is a body
                // whose success is false, so only confirmed changes show a message.
                if (!isFinishing()) {
                    if (response.body() != null && response.body().success && contentLayout != null) {
                        Snackbar snackbar = Snackbar
                                .make(contentLayout, response.body().message, Snackbar.LENGTH_LONG);
                        snackbar.F(Color.GREEN);
                        snackbar.H();
                    }
                }
            }

            @Override
            public void onFailure(Call<ActionResponse> call, Throwable t) {
                // A cancelled call also ends up here; skipping it avoids an error message for a
                // request that a newer tap replaced.
                if (!call.isCanceled() && !isFinishing() && contentLayout != null) {
                    Snackbar snackbar = Snackbar
                            .make(contentLayout, "خطاء في الاتصال", Snackbar.LENGTH_LONG);
                    t.printStackTrace();
                    snackbar.F(Color.RED);
                    snackbar.H();
                }
            }
        });
    }

    /**
     * Adds a home-screen shortcut at most once, because the "shortcuts" flag in preferences blocks
     * any later attempt.
     */
    public void settinguser_shortcuts(View view) {
        if (getSharedPreferences("user_setting", 0).getInt("shortcuts", 0) == 0) {
            if (Build.VERSION.SDK_INT >= 25) {
                if (Build.VERSION.SDK_INT >= 25) {
                    ShortcutManager mShortManager = getApplicationContext().getSystemService(ShortcutManager.class);
                    // Pinning needs API 26 and a launcher that supports it. On API 25, or on a
                    // launcher without support, no request is made.
                    if (Build.VERSION.SDK_INT >= 26 && mShortManager != null && mShortManager.isRequestPinShortcutSupported()) {
                        ShortcutInfo mPinShortcutInfo = new ShortcutInfo.Builder(getApplicationContext(), "addpostplus").build();
                        Intent pinnedShortcutCallbackIntent = mShortManager.createShortcutResultIntent(mPinShortcutInfo);
                        // The launcher's callback intent is wrapped in an immutable broadcast
                        // PendingIntent, which is handed over as the IntentSender of the pin
                        // request.
                        PendingIntent mPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, pinnedShortcutCallbackIntent,
                                PendingIntent.FLAG_IMMUTABLE);
                        mShortManager.requestPinShortcut(mPinShortcutInfo, mPendingIntent.getIntentSender());
                    }
                }
            } else {
                // Below API 25 the older launcher broadcast is used instead: a shortcut to
                // Mainusercaty with ACTION_MAIN, a string label and the app icon.
                Intent shortcutIntent = new Intent(getApplicationContext(), Mainusercaty.class);
                shortcutIntent.setAction(Intent.ACTION_MAIN);
                Intent addIntent = new Intent();
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.add_new_website_short));
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(),
                        R.mipmap.ic_launcher));
                addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                getApplicationContext().sendBroadcast(addIntent);
            }
            // The flag is set and the box checked after either branch, even when no pin request
            // was issued, so later taps skip the whole block.
            getSharedPreferences("user_setting", 0).edit().putInt("shortcuts", 1).apply();
            shortcutsBox.setChecked(true);
        }
    }

    public void back_settinguser(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_user);
        likeNotiBox = findViewById(R.id.settinguser_like_nonti);
        commendNotiBox = findViewById(R.id.settinguser_commend_nonti);
        followNotiBox = findViewById(R.id.settinguser_follow_nonti);
        chatNotiBox = findViewById(R.id.settinguser_chat_nonti);
        shortcutsBox = findViewById(R.id.settinguser_shortcuts);
        contentLayout = findViewById(R.id.setting_user_content);
        friendCommendNotiBox = findViewById(R.id.settinguser_fring_commend_nonti);
        canCommendAllBox = findViewById(R.id.settinguser_can_commend_all);
        canCommendFriendBox = findViewById(R.id.settinguser_can_commend_frind);
        canCommendNoOneBox = findViewById(R.id.settinguser_can_commend_noone);
        canChatAllBox = findViewById(R.id.settinguser_can_chat_all);
        canChatFriendBox = findViewById(R.id.settinguser_can_chat_frind);
        canChatNoOneBox = findViewById(R.id.settinguser_can_chat_noone);
        TextView notifaction_sound = findViewById(R.id.setting_user_notifaction_sound);
        // The defaults differ: every notification type starts on (0) except friend comments, which
        // start off (1).
        SharedPreferences sharedPreferences = getSharedPreferences("user_setting", 0);
        likeNotiState = sharedPreferences.getInt("notifaction_like", 0);
        followNotiState = sharedPreferences.getInt("notifaction_follow", 0);
        commendNotiState = sharedPreferences.getInt("notifaction_commed", 0);
        friendNotiState = sharedPreferences.getInt("notifaction_frind", 1);
        chatNotiState = sharedPreferences.getInt("notifaction_chat", 0);
        String sound_noti = sharedPreferences.getString("sound_noti", "0");
        // Any non-zero stored value checks the shortcut box, matching the 1 written by
        // settinguser_shortcuts.
        if (sharedPreferences.getInt("shortcuts", 0) == 0)
            shortcutsBox.setChecked(false);
        else shortcutsBox.setChecked(true);
        int how_can_commend = sharedPreferences.getInt("how_can_commend", 0);
        int how_can_chat = sharedPreferences.getInt("how_can_chat", 0);
        // A state of 0 checks the box; any other value leaves it unchecked.
        if (likeNotiState == 0)
            likeNotiBox.setChecked(true);
        else
            likeNotiBox.setChecked(false);

        if (commendNotiState == 0)
            commendNotiBox.setChecked(true);
        else
            commendNotiBox.setChecked(false);

        if (followNotiState == 0)
            followNotiBox.setChecked(true);
        else
            followNotiBox.setChecked(false);

        if (friendNotiState == 0)
            friendCommendNotiBox.setChecked(true);
        else
            friendCommendNotiBox.setChecked(false);

        if (chatNotiState == 0)
            chatNotiBox.setChecked(true);
        else
            chatNotiBox.setChecked(false);

        // The stored sound name is shown as it is. "0" means none was chosen, and a fixed label is
        // shown instead.
        if (sound_noti.equals("0"))
            notifaction_sound.setText(" نغمة الاشعار");
        else notifaction_sound.setText(sound_noti);
        // Any value other than 0 or 1 checks the "no one" box. For example, the 3 stored by
        // settinguser_can_commend_noone falls to default and checks canCommendNoOneBox.
        switch (how_can_commend) {
            case 0:
                canCommendAllBox.setChecked(true);
                break;
            case 1:
                canCommendFriendBox.setChecked(true);
                break;
            default:
                canCommendNoOneBox.setChecked(true);
                break;
        }
        // The same mapping is used for chat, so a stored 3 from settinguser_can_chat_noone
        // restores the no-one chat box.
        switch (how_can_chat) {
            case 0:
                canChatAllBox.setChecked(true);
                break;
            case 1:
                canChatFriendBox.setChecked(true);
                break;
            default:
                canChatNoOneBox.setChecked(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setting_user_notifaction_sound(View view) {


    }


    /**
     * The three chat boxes act as a radio group: each handler checks its own box, clears the other
     * two, stores the choice and sends it to the server.
     */
    public void settinguser_can_chat_all(View view) {
        canChatAllBox.setChecked(true);
        canChatFriendBox.setChecked(false);
        canChatNoOneBox.setChecked(false);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_chat", 0).apply();
        send_chat_alow(0);
    }

    public void settinguser_can_chat_frind(View view) {
        canChatAllBox.setChecked(false);
        canChatFriendBox.setChecked(true);
        canChatNoOneBox.setChecked(false);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_chat", 1).apply();
        send_chat_alow(1);
    }

    public void settinguser_can_chat_noone(View view) {
        // The server receives 2 while preferences store 3; onCreate turns the stored 3 back into
        // the no-one box through its default case.
        send_chat_alow(2);
        canChatAllBox.setChecked(false);
        canChatFriendBox.setChecked(false);
        canChatNoOneBox.setChecked(true);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_chat", 3).apply();
    }

    /**
     * The comment-permission boxes follow the same radio pattern but are stored only locally, and
     * no request is sent.
     */
    public void settinguser_can_commend_all(View view) {
        canCommendAllBox.setChecked(true);
        canCommendFriendBox.setChecked(false);
        canCommendNoOneBox.setChecked(false);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_commend", 0).apply();
    }

    public void settinguser_can_commend_frind(View view) {
        canCommendAllBox.setChecked(false);
        canCommendFriendBox.setChecked(true);
        canCommendNoOneBox.setChecked(false);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_commend", 1).apply();
    }

    public void settinguser_can_commend_noone(View view) {
        canCommendAllBox.setChecked(false);
        canCommendFriendBox.setChecked(false);
        canCommendNoOneBox.setChecked(true);
        getSharedPreferences("user_setting", 0).edit().putInt("how_can_commend", 3).apply();
    }

    /**
     * Switches the state between 0 and 1, sets the box to match (checked for 0) and stores the new
     * state. For example, chatNotiState 0 becomes 1, the box is cleared and notifaction_chat is
     * saved as 1.
     */
    public void settinguser_chat_nonti(View view) {
        if (chatNotiState == 0) {
            chatNotiState = 1;
            chatNotiBox.setChecked(false);
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_chat", 1).apply();
        } else {
            chatNotiBox.setChecked(true);
            chatNotiState = 0;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_chat", 0).apply();
        }
    }

    /**
     * Works like the chat toggle, but also confirms with a Snackbar: activ_off when turning off
     * and activ_on when turning back on.
     */
    public void settinguser_commend_nonti(View view) {
        if (commendNotiState == 0) {
            commendNotiBox.setChecked(false);
            commendNotiState = 1;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_commed", 1).apply();
            Snackbar snackbar = Snackbar
                    .make(contentLayout, getString(R.string.activ_off), Snackbar.LENGTH_LONG);
            snackbar.F(Color.GREEN);
            snackbar.H();
        } else {
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_commed", 0).apply();
            Snackbar snackbar = Snackbar
                    .make(contentLayout, getString(R.string.activ_on), Snackbar.LENGTH_LONG);
            snackbar.F(Color.GREEN);
            snackbar.H();
            commendNotiState = 0;
            commendNotiBox.setChecked(true);
        }
    }

    /**
     * Same toggle as the comment notification, kept in the notifaction_follow preference.
     */
    public void settinguser_follow_nonti(View view) {
        if (followNotiState == 0) {
            followNotiBox.setChecked(false);
            followNotiState = 1;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_follow", 1).apply();
            Snackbar snackbar = Snackbar
                    .make(contentLayout, getString(R.string.activ_off), Snackbar.LENGTH_LONG);
            snackbar.F(Color.GREEN);
            snackbar.H();
        } else {
            followNotiState = 0;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_follow", 0).apply();
            Snackbar snackbar = Snackbar
                    .make(contentLayout, getString(R.string.activ_on), Snackbar.LENGTH_LONG);
            snackbar.F(Color.GREEN);
            snackbar.H();
            followNotiBox.setChecked(true);
        }
    }

    /**
     * Same toggle for friend comments. Its state starts at 1 when nothing is stored, so the first
     * tap here turns the notification on.
     */
    public void settinguser_fring_commend_nonti(View view) {
        if (friendNotiState == 0) {
            friendCommendNotiBox.setChecked(false);
            friendNotiState = 1;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_frind", 1).apply();
            Snackbar snackbar = Snackbar
                    .make(contentLayout, getString(R.string.activ_off), Snackbar.LENGTH_LONG);
            snackbar.F(Color.GREEN);
            snackbar.H();
        } else {
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_frind", 0).apply();
            friendNotiState = 0;
            friendCommendNotiBox.setChecked(true);
            Snackbar snackbar = Snackbar
                    .make(contentLayout, getString(R.string.activ_on), Snackbar.LENGTH_LONG);
            snackbar.F(Color.GREEN);
            snackbar.H();
        }
    }

    /**
     * Same toggle for likes, stored under notifaction_like. Here the Snackbar is shown before the
     * preference is written, an ordering with no effect on the result.
     */
    public void settinguser_like_nonti(View view) {
        if (likeNotiState == 0) {
            likeNotiBox.setChecked(false);
            likeNotiState = 1;
            Snackbar snackbar = Snackbar
                    .make(contentLayout, getString(R.string.activ_off), Snackbar.LENGTH_LONG);
            snackbar.F(Color.GREEN);
            snackbar.H();
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_like", 1).apply();
        } else {
            likeNotiState = 0;
            getSharedPreferences("user_setting", 0).edit().putInt("notifaction_like", 0).apply();
            Snackbar snackbar = Snackbar
                    .make(contentLayout, getString(R.string.activ_on), Snackbar.LENGTH_LONG);
            snackbar.F(Color.GREEN);
            snackbar.H();
            likeNotiBox.setChecked(true);
        }
    }
}
