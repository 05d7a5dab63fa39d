/*
 * Lists the messages returned by getFavoriteMessages(0) in a single-column grid, with a
 * Placeholder entry mixed in at a fixed interval. onCreate sets up the toolbar, adapter, banner
 * and interstitial loading, then reads the messages and passes the padded list to the adapter.
 * bitmap, filePath and fileName hold what onRequestPermissionsResult saves once storage access is
 * granted. ExittAppMode decides on restart whether an interstitial is shown.
 */
package prisavan.msgatiplus.Main_App;

import app.ui.ListenerHolder;

import app.ui.PagingScrollListener;

import app.ui.ClickHandler;

import app.list.MessageListState;

import app.messages.MiscUtils;

import decoration.SpacingDecoration;

import app.media.MediaUtils;

import app.db.migration.ListAdapterHelper;

import prefs.PrefsManager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import prisavan.msgatiplus.Ads_New.Ads_Banner_View;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Models.Placeholder;

public class Fivert extends Base_Actvity {


    public MessageListState adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    /**
     * Empty when given to the adapter at construction; the content arrives later through setItems.
     */
    public final ArrayList items = new ArrayList();
    public FrameLayout fivert_banner;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fivert);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_fivert);
        E(toolbar);
        ImageView imageView = (ImageView) findViewById(R.id.imageView_newfive);
        recyclerView = (RecyclerView) findViewById(R.id.fiverMessages);

        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.offset);
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView.addItemDecoration(new SpacingDecoration(dimensionPixelSize));
        recyclerView.setLayoutManager(layoutManager);
        TextView toolbar_text = (TextView) findViewById(R.id.toolbar_title_text_fivert);

        adapter = new MessageListState(items,  this,
                Glide.c(this).e(this));
        recyclerView.setAdapter(adapter);
        adapter.d();
        setTitle("");

        String title = getResources().getString(R.string.five_messages);
        fivert_banner=(FrameLayout)findViewById(R.id.fivert_banner);
        Ads_Banner_View.load_ad_banner_ads(fivert_banner,this,null);
        Ads_InterstitialAd.Load_Ads_InterstitialAd(this);


        ArrayList messages = ListAdapterHelper.getInstance(this).getRequestDao().getFavoriteMessages(0);


        // a placeholder goes in front of every tenth message, starting at index 1
        ArrayList newMessages = new ArrayList();
        int delay1 = 10;
        Placeholder placeholder = new Placeholder();
        // With 12 messages, indices 1 and 11 each get the shared Placeholder before them, giving
        // 14 entries. An empty list or a one-message list gets no placeholder.
        for (int ibn = 0; ibn < messages.size(); ibn++) {
            if (ibn % delay1 == 1) {
                newMessages.add(placeholder);
            }
            newMessages.add(messages.get(ibn));
        }


        adapter.setItems(newMessages);



        int minMessagesText = MiscUtils.minLength;
        // MiscUtils.minLength is copied from the catytextsize preference in MainActivity. A value
        // of 0, the default when nothing is stored, keeps the layout's own text size.
        if( minMessagesText!=0){
            toolbar_text.setTextSize(minMessagesText);
        }
        toolbar_text.setText(title);



        recyclerView.h(new PagingScrollListener(0,this));

        imageView.setOnClickListener(new ClickHandler(0,this));

        x().a(this,new ListenerHolder(this,0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Ads_Banner_View.remove_ads(fivert_banner);


        Glide.b(this).a();

    }




    @Override
    public final void onRestart() {
        super.onRestart();

        // The flag is cleared before the ad is shown, so setting ExittAppMode once gives at most
        // one interstitial on restart.
        if(ExittAppMode==1){
            ExittAppMode=0;

            Ads_InterstitialAd.show_ads(this,new PrefsManager(12));

        }
    }


    /**
     * Starts at 0, so no ad shows on restart until it is set to 1.
     */
    public int ExittAppMode;
    public Bitmap bitmap;
    public String fileName;
    public String filePath;




    @Override
    public final void onRequestPermissionsResult(int i2, String[] strArr, int[] iArr) {
        // A first grant result of 0 means granted, and the save uses bitmap, filePath and
        // fileName, which must already be set when the request is made. Any other result,
        // including an empty array from a cancelled request, shows the denied toast.
        if (iArr.length > 0 && iArr[0] == 0) {
            MediaUtils.saveBitmapAndScan(this.bitmap, this.filePath, this.fileName, this);
        } else {
            Toast.makeText(this, getResources().getString(R.string.permission_denied), 0).show();
        }
        super.onRequestPermissionsResult(i2, strArr, iArr);
    }


}
