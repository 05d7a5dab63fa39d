/*
 * Activity that takes a ChatMessage or UserInfo passed as the "data" intent extra, pulls an id, a
 * topic and a name out of it, and sends them with the stored account settings to
 * ChatService.getReportResult. The request runs asynchronously, and its response goes to a
 * CallbackDispatcher bound to this activity. The call is held in pendingCall until onDestroy
 * cancels it.
 */
package prisavan.msgatiplus.User_Section.Support;

import retrofit2.Call;

import notifications.UserInfo;

import app.chat.ui.CallbackDispatcher;

import app.network.ApiClient;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.Serializable;

import app.chat.api.ChatService;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.ChatMessage;
import prisavan.msgatiplus.R;

public class Support extends Base_Actvity {
    public ProgressBar progressBar;
    public ConstraintLayout rootLayout;
    /**
     * Set only by bindData; it is null when no request was made or after onDestroy cancelled it.
     */
    public Call pendingCall;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        SocialTextView txtMsg           = findViewById(R.id.message_text);
        progressBar      = findViewById(R.id.progress);
        TextView tvQueLabel       = findViewById(R.id.status_text);
        TextView tvQue            = findViewById(R.id.time_text);
        ImageView imgUser          = findViewById(R.id.message_image);
        ImageView imgCall          = findViewById(R.id.avatar_img);
        TextView infoLabel        = findViewById(R.id.reply_text);
        TextView infoValue        = findViewById(R.id.reply_title);
        ConstraintLayout clImg           = findViewById(R.id.image_layout);
        LinearLayout userTxtMsgContainer = findViewById(R.id.reply_layout);
        TextView tvBannerTitle       = findViewById(R.id.date_header);

        rootLayout=(ConstraintLayout)findViewById(R.id.bubble_layout);

        // --- Read data from intent ---
        Serializable data = getIntent().getSerializableExtra("data");
        // An extra of neither type, or no extra at all, skips bindData, so no request is sent.
        if (data instanceof ChatMessage) {
            ChatMessage msg = (ChatMessage) data;
            bindData(msg);
        } else if (getIntent().getSerializableExtra("data") instanceof UserInfo) {
            UserInfo user = (UserInfo) getIntent().getSerializableExtra("data");
            bindData(user);
        }

    }

    /**
     * Maps each accepted type onto the three request arguments; the getters differ per type, so a
     * ChatMessage sends its message id as uid while a UserInfo sends its number id. Any other type
     * returns before anything is enqueued.
     */
    public final void bindData(Serializable data) {
        String uid;
        String topic;
        String nickName;

        if (data instanceof ChatMessage) {
            ChatMessage msg = (ChatMessage) data;
            // String.valueOf turns the id and extra into text whatever their type, whereas the
            // UserInfo branch passes its getters' values through unchanged.
            uid = String.valueOf(msg.getMessageId());
            topic = String.valueOf(msg.getExtra());
            nickName = msg.getZone();
        } else if (data instanceof UserInfo) {
            UserInfo user = (UserInfo) data;
            uid = user.getNumberId();
            topic = user.getMessageId();
            nickName = user.getType();
        } else {
            return;
        }

        // screen metrics
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        float padding = getResources().getDimension(R.dimen.support_padding);
        float density = getResources().getDisplayMetrics().density;

        TypedValue typedValue = new TypedValue();
        // Resolves the theme's action bar size and converts the packed complex dimension to pixels
        // with the current display metrics; the result stays local to this block.
        if (getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            int color = typedValue.data;

            int colorPx = TypedValue.complexToDimensionPixelSize(
                    color,
                    getResources().getDisplayMetrics()
            );
        }



        // API call, kept in pendingCall so onDestroy can cancel it
        Account_Status success_data = Account_Status.getProfile_settings(Support.this);
        pendingCall = ((ChatService) ApiClient.getInstance().service)
                .getReportResult(success_data, uid, topic, nickName);

        // enqueue returns at once and delivers the response on the callback, so bindData never
        // blocks the UI thread.
        pendingCall.enqueue(new CallbackDispatcher(23, this));
    }

    @Override
    public final void onDestroy() {
        if (pendingCall != null) {
            // Cancelling before super.onDestroy stops the request tied to this screen, and
            // clearing the field keeps a repeat call from cancelling it again.
            pendingCall.cancel();
            pendingCall = null;
        }
        super.onDestroy();
    }

}
