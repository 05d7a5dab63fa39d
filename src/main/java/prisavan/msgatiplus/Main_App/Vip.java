/*
 * Shows VIP messages from the request DAO in a single-column list, with a shared placeholder item
 * inserted at fixed gaps. The screen also has a banner ad and an interstitial loaded in onCreate.
 * The title text size follows MiscUtils.minLength when it is non-zero. When interstitialPending is
 * 1, onRestart shows the interstitial once. A granted storage permission saves the bitmap held in
 * the image fields, and onDestroy clears the list and removes the banner.
 */
package prisavan.msgatiplus.Main_App;

import app.list.MessageListState;

import app.messages.MiscUtils;

import decoration.SpacingDecoration;

import app.media.MediaUtils;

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

import app.db.migration.ListAdapterHelper;
import app.ui.PagingScrollListener;
import app.ui.ClickHandler;

import prefs.PrefsManager;

import prisavan.msgatiplus.Ads_New.Ads_Banner_View;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.User_Section.Models.Placeholder;
import prisavan.msgatiplus.R;

public class Vip extends Base_Actvity {
    public final ArrayList items = new ArrayList();
    public MessageListState adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public FrameLayout adContainer;
    public int interstitialPending;
    public String imagePath;
    public String imageTitle;
    public Bitmap bitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        Toolbar toolbar = this.findViewById(R.id.vip_toolbar);
        setSupportActionBar(toolbar);

        this.backButton = this.findViewById(R.id.vip_back);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.vip_list);
        this.layoutManager = new GridLayoutManager(this, 1);
        int i1 = this.getResources().getDimensionPixelSize(R.dimen.list_spacing);
        this.recyclerView.addItemDecoration(new SpacingDecoration(i1));
        this.recyclerView.setLayoutManager(this.layoutManager);
        TextView titleView = this.findViewById(R.id.vip_title);
        this.adapter = new MessageListState(this.items, this, Glide.c(this).e(this));
        this.recyclerView.setAdapter(this.adapter);
        // Loaded by a direct call in onCreate, before the list is filled.
        ArrayList messages = ListAdapterHelper.getInstance(this).getRequestDao().getVipMessages(0);
        ArrayList finalItems = new ArrayList();
        // One Placeholder instance is added at every gap, so the same object can appear several
        // times in the list.
        Placeholder nativeAd = new Placeholder();

        // A placeholder item goes before every tenth message, starting at the second
        for(int w = 0; w < messages.size(); ++w) {
            // Example with 12 messages: w=1 and w=11 each add the placeholder first, giving m0, P,
            // m1 … m10, P, m11, 14 items in all. Fewer than 2 messages add no placeholder.
            if(w % 10 == 1) {
                finalItems.add(nativeAd);
            }

            finalItems.add(messages.get(w));
        }
        this.adapter.addItems(finalItems);
        this.setTitle("");
        String title = this.getResources().getString(R.string.vip_title_text);
        int size = MiscUtils.minLength;
        // 0 keeps the layout's own size; any other value is applied as the text size in sp.
        if(size != 0) {
            titleView.setTextSize(size);
        }
        titleView.setText(title);
        this.adContainer = (FrameLayout) this.findViewById(R.id.vip_banner);
        Ads_Banner_View.load_ad_banner_ads(this.adContainer, this, null);

        Ads_InterstitialAd.Load_Ads_InterstitialAd(this);
        this.recyclerView.addOnScrollListener(new PagingScrollListener(3, this));
        this.backButton.setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.items.clear();
        Ads_Banner_View.remove_ads(this.adContainer);
        Glide.b(this).a();
        Runtime.getRuntime().gc();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 0 is PERMISSION_GRANTED. An empty result, as on a cancelled request, counts as denied
        // and shows a short toast.
        if(grantResults.length <= 0 || grantResults[0] != 0) {
            Toast.makeText(this, this.getResources().getString(R.string.permission_needed), 0).show();
        } else {
            MediaUtils.saveBitmapAndScan(this.bitmap, this.imagePath, this.imageTitle, this);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The flag is reset before the ad is shown, so each time it is set yields one
        // interstitial.
        if(this.interstitialPending == 1) {
            this.interstitialPending = 0;
            Ads_InterstitialAd.show_ads(this, new PrefsManager(14));
        }

    }
}
