/*
 * Shows new messages from the local database in a single-column grid, with a shared Placeholder
 * inserted before index 1, 11, 21 and so on. When the database gives nothing, onCreate shows the
 * refresh spinner and sends one ChatService request, carrying the last stored server id and the
 * saved token state, to a TokenSendListener. populateList applies the same placeholder rule to any
 * list and hands it to the adapter. ExittAppMode decides on restart whether an interstitial is
 * shown.
 */
package prisavan.msgatiplus.Main_App;

import net.TokenSendListener;

import app.ui.MessageHandlerCallback;

import app.list.MessageListState;

import app.messages.MiscUtils;

import decoration.SpacingDecoration;

import app.data.CallbackDispatcher;

import app.ui.PagingScrollListener;

import app.ui.ClickHandler;

import app.network.ApiClient;

import app.chat.api.ChatService;

import prefs.PrefsManager;

import app.media.MediaUtils;

import app.db.migration.ListAdapterHelper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import prisavan.msgatiplus.Ads_New.Ads_Banner_View;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Models.Placeholder;

public class NewMessage extends Base_Actvity {

    public MessageListState adapter;
    public RecyclerView recyclerView;
    public FrameLayout MessanewBanner;
    public int ExittAppMode;
    public String filePath;
    public String fileName;
    public Bitmap bitmap;
    /**
     * Passed to the adapter at construction and cleared in onDestroy.
     */
    public final ArrayList items = new ArrayList();
    public SwipeRefreshLayout swipeRefreshLayout;
    public GridLayoutManager layoutManager;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_somes_message);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_messanew);
        E(toolbar);
        ImageView imageView = (ImageView) findViewById(R.id.imageView_new);
        recyclerView = (RecyclerView) findViewById(R.id.newMessages);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);

        layoutManager = new GridLayoutManager(this, 1);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.offset);
        recyclerView.addItemDecoration(new SpacingDecoration(dimensionPixelSize));
        recyclerView.setLayoutManager(layoutManager);


        adapter = new MessageListState(items, this,
                Glide.c(this).e(this));
        recyclerView.setAdapter(adapter);

        ArrayList recievd_Messages = ListAdapterHelper.getInstance(this).getRequestDao().getNewMessages();

        ArrayList newMessages = new ArrayList();
        int delay1 = 10;
        Placeholder placeholder = new Placeholder();
        // With 3 messages the result is message 0, the placeholder, message 1 and message 2: four
        // entries.
        for (int ibn = 0; ibn < recievd_Messages.size(); ibn++) {
            if (ibn % delay1 == 1) {
                newMessages.add(placeholder);
            }
            newMessages.add(recievd_Messages.get(ibn));
        }

        adapter.setItems(newMessages);

        swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(4,  this));
        // nothing stored yet: fetch messages from the server
        if (adapter.items.size() == 0) {
            swipeRefreshLayout.setRefreshing(true);
            SharedPreferences data = getSharedPreferences("all", 0);
            SharedPreferences.Editor editor = data.edit();
            // The request carries the last stored server id, the token with its sent flag, this
            // app's package name and the SDK level. The editor is handed to TokenSendListener
            // together with the flag.
            int postId = ListAdapterHelper.getInstance(this).getRequestDao().getLastServerId();

            String token = data.getString("token", "0");

            // 1 only when a real token exists and has already been sent
            int tokenSentt = data.getBoolean("token_sent", false) ? 1 : 0;
            int tokenDelySend = 1000;
            // When the token is the default "0", that value and token_sent false are stored and
            // applied, which keeps the stored flag consistent with what is sent.
            if (token.equals("0")) {
                editor.putString("token", token);
                editor.putBoolean("token_sent", false);
                editor.apply();
                tokenSentt = 0;
            }
            ((ChatService) ApiClient.getInstance().service).getMessagesByLastIdAllCategories(postId, "sar", token, "0", tokenSentt, tokenDelySend, getPackageName(), Build.VERSION.SDK_INT).enqueue(new TokenSendListener( this, tokenSentt, editor));
        }
        setTitle("");


        TextView toolbarText = (TextView) findViewById(R.id.toolbar_title_text_messanew);
        String title = getResources().getString(R.string.new_messages);

        MessanewBanner = (FrameLayout) findViewById(R.id.messanewBanner);
        // The Handler uses the main looper because onCreate runs on it. Message 1000 is handled
        // after onCreate returns by the MessageHandlerCallback built with 1 and this activity.
        final Handler handler = new Handler(new MessageHandlerCallback(1,this));
        handler.sendEmptyMessage(1000);


        int minMessagesText = MiscUtils.minLength;
        if (minMessagesText != 0) {
            toolbarText.setTextSize((float) minMessagesText);
        }
        toolbarText.setText(title);

         recyclerView.h(new PagingScrollListener(1,this));

        imageView.setOnClickListener(new ClickHandler(1,this));
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first here; then items is cleared and the banner removed.
        super.onDestroy();
        items.clear();
        Ads_Banner_View.remove_ads(MessanewBanner);
        Glide.b(this).a();





        Runtime.getRuntime().gc();

    }

    @Override
    public final void onRestart() {
        super.onRestart();

        // Cleared before the ad is shown, so setting ExittAppMode once gives at most one
        // interstitial.
        if (ExittAppMode == 1) {
            ExittAppMode = 0;
            Ads_InterstitialAd.show_ads(this, new PrefsManager(13));
        }
    }



    @Override
    public final void onRequestPermissionsResult(int i2, String[] strArr, int[] iArr) {
        // A grant result of 0 means granted, and the save needs bitmap, filePath and fileName to
        // be set beforehand. Anything else, including an empty array, shows the denied toast.
        if (iArr.length > 0 && iArr[0] == 0) {
            MediaUtils.saveBitmapAndScan(this.bitmap, this.filePath, this.fileName, this);
        } else {
            Toast.makeText(this, getResources().getString(R.string.permission_denied), 0).show();
        }
        super.onRequestPermissionsResult(i2, strArr, iArr);
    }

    /**
     * Builds a fresh padded list from the given messages on each call, using the same rule as
     * onCreate. messages must not be null, because its size is read first.
     */
    public final void populateList(ArrayList messages) {
        ArrayList newMessages = new ArrayList();
        int delay = 10;
        Placeholder placeholder = new Placeholder();
        for (int ibn = 0; ibn < messages.size(); ibn++) {
            if (ibn % delay == 1) {
                newMessages.add(placeholder);
            }
            newMessages.add(messages.get(ibn));
        }
        adapter.setItems(newMessages);
    }


}
