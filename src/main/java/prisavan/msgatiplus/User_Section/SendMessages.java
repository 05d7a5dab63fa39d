/*
 * Builds the compose screen for a new post. onCreate binds the views, styles the mention and
 * hashtag input, shows the account's title and photo, and wires the attach area and send button to
 * SendButtonClickListener kinds 0 and 1. It also builds a confirm dialog, starts an interstitial
 * ad load, adds a back-press handler and registers an activity-result launcher.
 * onRequestPermissionsResult later uses that launcher, kept in pickImageLauncher, to open the
 * image gallery once the first permission is granted, so onCreate must have run first.
 * setProgressVisible fades progressBar in or out over the platform's short animation time.
 */
package prisavan.msgatiplus.User_Section;

import media.MediaAdapter;

import app.chat.handlers.DialogClickListener;
import app.chat.handlers.SendButtonClickListener;
import app.chat.handlers.VisibilityAnimatorListener;

import app.data.MultiCallback;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.C_2;

import com.bumptech.glide.c_2;

import dialogs.ConfirmDialogBuilder;

import result.ResultLauncher;

import java.util.ArrayList;

import app.chat.api.GlideRequestManager;

import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

import app.measurement.ActionDispatcher;

import app.ui.ListenerHolder;

public class SendMessages extends Base_Actvity {
    public ProgressBar progressBar;
    public Button sendButton;
    public ImageView mediaPreview;
    public MediaAdapter mediaAdapter;
    /**
     * Raw list, created empty in onCreate each time the activity is made.
     */
    public ArrayList attachments;
    public SocialAutoCompleteTextView messageInput;
    /**
     * Reset to 0 in onCreate.
     */
    public int selectedIndex;

    public Uri imageUri;
    public ImageView headerImage;
    public LinearLayout attachContainer;

    public ConfirmDialogBuilder confirmDialog;
    /**
     * Stays null until the end of onCreate, and onRequestPermissionsResult calls launch on it.
     */
    public ResultLauncher pickImageLauncher;
    public String pendingText = "";
    // The mention suggestion popup, made on the first "@" word (MultiCallback kind 10).
    public consent.ump.ConsentManager eventBinding;

    /**
     * For visible true the bar ends VISIBLE at alpha 1, and for false it ends GONE at alpha 0. The
     * listener gets the same flag plus index 0 or 1 to tell the two passes apart.
     */
    public final void setProgressVisible(boolean visible) {
        // The duration comes from a platform resource, so it follows the device's short animation
        // time rather than a fixed number of milliseconds.
        int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Both animations run on the same bar; the second one decides its final state
        progressBar.setVisibility(visible ? View.GONE : View.VISIBLE);
        progressBar.animate().setDuration(duration).alpha(visible ? 0f : 1f)
                .setListener(new VisibilityAnimatorListener(this, visible, 0));

        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        progressBar.animate().setDuration(duration).alpha(visible ? 1f : 0f)
                .setListener(new VisibilityAnimatorListener(this, visible, 1));
    }
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_messages);

        Intent intent = getIntent();
        int idC = intent.getIntExtra("idc", 1);

        sendButton = findViewById(R.id.post);
        mediaPreview = findViewById(R.id.imagecontent2);
        attachContainer = findViewById(R.id.para);
        ImageView userImage = findViewById(R.id.user_imageg_nav_drawer);
        TextView titleText = findViewById(R.id.group_name_chat);
        headerImage = findViewById(R.id.backdrop_imageview_marketitem);
        TextView useritemvv = findViewById(R.id.user_item);

        attachments = new ArrayList();

        // تهيئة الحقول
        messageInput = findViewById(R.id.edit_text_massage);
        messageInput.setMentionColor(getResources().getColor(R.color.blueTsend));
        messageInput.setHashtagColor(getResources().getColor(R.color.blueTsend));
        // Fills the parent in both directions, and setMinHeight(200) below keeps the field at
        // least 200 pixels tall when the parent is smaller.
        messageInput.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        messageInput.setMinHeight(200);
        messageInput.setHint(getString(R.string.writeyourtweet));
        messageInput.setHintTextColor(getResources().getColor(R.color.black31));
        messageInput.setHashtagColor(getResources().getColor(R.color.blueTsend));
        messageInput.setMentionColor(getResources().getColor(R.color.blueTsend));
        // The background is removed and made transparent so the field sits directly on the layout
        // behind it.
        messageInput.setBackground(null);
        messageInput.setBackgroundColor(Color.TRANSPARENT);

        // Account_Status.getProfile_settings is read three times in onCreate: for the title here,
        // for the account passed to the mention listener, and for the photo URL given to Glide.
        titleText.setText(Account_Status.getProfile_settings(this).getUser_title());
        messageInput.setGravity(Gravity.TOP);

        Account_Status accountStatus = Account_Status.getProfile_settings(this);
        messageInput.setMentionTextChangedListener(
                new MultiCallback(this, accountStatus, 10, false)
        );

        progressBar = findViewById(R.id.progressBar_main);
        selectedIndex = 0;

        // Both click handlers are one listener class, told apart by the second argument: 0 for the
        // attach container, 1 for the send button.
        attachContainer.setOnClickListener(new SendButtonClickListener(this, 0));

        ((GlideRequestManager) c_2.c(this)
                .e(this))
                .load(Account_Status.getProfile_settings(this).getPhoto_user_profile())
                .into(userImage);

        setTitle("");

        sendButton.setOnClickListener(new SendButtonClickListener(this, 1));

        // The dialog is built once here and kept in confirmDialog, and its only button goes to
        // DialogClickListener kind 0.
        confirmDialog = new ConfirmDialogBuilder(this);
        confirmDialog.setTitle(getResources().getString(R.string.disableNotifications));
        confirmDialog.params.message = getResources().getString(R.string.pauseNotificationsAllSoundsHere);
        confirmDialog.setButton(getResources().getString(R.string.turnOffTemporarily), new DialogClickListener(0, this));

        Ads_InterstitialAd.Load_Ads_InterstitialAd(this);

        // Because the callback is tied to this activity's lifecycle, the dispatcher drops it when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ListenerHolder(this, 5));

        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // it sits in onCreate. Results go to ActionDispatcher kind 19.
        ResultLauncher filePickerLauncher = (ResultLauncher) registerForActivityResult(
                new C_2(4),
                new ActionDispatcher(19, this)
        );
        this.pickImageLauncher = filePickerLauncher;
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // An empty grant array (a cancelled request) or a first result other than 0, the granted
        // value, shows a toast. The request code and any later results are not checked.
        if (iArr.length <= 0 || iArr[0] != 0) {
            Toast.makeText(this, getResources().getString(R.string.unspecifiedPermission), Toast.LENGTH_SHORT).show();
        } else {
            // ACTION_PICK on the external images collection lets the user choose a picture through
            // the launcher registered in onCreate.
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            this.pickImageLauncher.launch(intent);
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
    }
}
