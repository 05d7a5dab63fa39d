/*
 * Lists the user's favourite messages one per row with ad placeholders mixed in, plus a banner ad
 * and an interstitial ad. Favourites are fetched from MessageRepository by offset: onCreate loads
 * the first batch, and the scroll listener calls loadMoreItems as the list nears its end.
 * saveBitmap stores the image in the pending fields and either shares at once or waits for the
 * storage permission, and onRequestPermissionsResult then acts on those same fields. An
 * interstitial is shown after a successful save and on a flagged restart.
 */
package prisavan.msgatiplus.mainclass;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.ads.AdHelper;
import prisavan.msgatiplus.database.MessageRepository;
import prisavan.msgatiplus.mainclass.adapters.MessageAdapter2;
import prisavan.msgatiplus.usersection.ads.AdPlaceholder;
import prisavan.msgatiplus.utils.ImageSaver;
import prisavan.msgatiplus.utils.SpacingDecoration;

public class Fivert extends Base_Actvity {

    // قائمة العناصر التي تحتوي على Message أو AdPlaceholder
    private List<Object> items = new ArrayList<>();
    private MessageAdapter2 adapter;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private FrameLayout bannerLayout;
    private MessageRepository messageRepository;
    InterstitialAd interstitialAd;

    /**
     * Pending image and mode, kept between saveBitmap and onRequestPermissionsResult; saveState 0
     * means share, and any other value means save to storage.
     */
    private String pendingName;
    private String pendingPath;
    private Bitmap pendingBitmap;
    private int saveState;
    public int needsAdOnRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fivert);
        Toolbar messtool = (Toolbar) findViewById(R.id.messagtoolbarfivert);
        setSupportActionBar(messtool);
        ImageView backimg = (ImageView) findViewById(R.id.itembackmesfivert);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewfevrt);
        final int spacing = getResources().getDimensionPixelSize(R.dimen.item_caty_layoyt_margen);

        layoutManager = new GridLayoutManager(this, 1);

        
        recyclerView.addItemDecoration(new SpacingDecoration(spacing));
        recyclerView.setLayoutManager(layoutManager);
        messageRepository = new MessageRepository(this);
        
        TextView Message_Tital_view = (TextView) findViewById(R.id.titlemesagetopfaviert);
        
        adapter = new MessageAdapter2(items, this, Glide.with(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        /* جلب البيانات الأولى مع إضافة AdPlaceholder */
        List<Message2> dbMessages = messageRepository.getFavorites(0);
        List<Object> firstItems = new ArrayList<>();
        AdPlaceholder placeholder = new AdPlaceholder();
        // A placeholder goes before each message whose index leaves remainder 1 when divided by
        // 10: for 25 messages that is before indices 1, 11 and 21, giving 28 entries. One
        // AdPlaceholder instance fills every slot.
        for (int j = 0; j < dbMessages.size(); j++) {
            if (j % 10 == 1) firstItems.add(placeholder);
            firstItems.add(dbMessages.get(j));
        }
        adapter.setItems(firstItems);

        setTitle("");

        // إعداد الإعلان الشريطي
        bannerLayout = (FrameLayout) findViewById(R.id.layoutfivert);
        AdHelper.loadBanner(bannerLayout, this, "YOUR_BANNER_AD_UNIT_ID");

        /*************        Intersttial        *************/
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", interstitialAdRequest, new FivertAdCallback(this));
        loadInterstitialAd();

        ImageSaver.setTitleText(Message_Tital_view, "المفضلة");

        // Scroll listener للتحميل التلقائي عند الوصول لنهاية القائمة
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // تحقق إذا كنا في نهاية القائمة
                if (layoutManager.s1() == items.size() - 1) {
                    loadMoreItems(Fivert.this);
                }
            }
        });

        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // دالة لإضافة دفعة جديدة من البيانات عند الحاجة
    static void loadMoreItems(Fivert fivert) {
        // The offset counts only the Message2 entries of this activity's items list, which also
        // holds AdPlaceholder entries.
        int offset = 0;
        for (Object item : fivert.items) {
            if (item instanceof Message2) offset++;
        }
        // Example: 28 entries holding 25 messages give offset 25, so getFavorites is called with
        // 25.
        List<Message2> moreMessages = fivert.messageRepository.getFavorites(offset);

        List<Object> newItems = new ArrayList<>();
        AdPlaceholder placeholder = new AdPlaceholder();
        // Placeholders in each batch use the same remainder rule counted from the batch's own
        // start, so the first one comes before the batch's second message.
        for (int i = 0; i < moreMessages.size(); i++) {
            if (i % 10 == 1) newItems.add(placeholder);
            newItems.add(moreMessages.get(i));
        }

        fivert.adapter.addItems(newItems);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdHelper.destroyBanner(bannerLayout);
        // Clears Glide's in-memory image cache once the banner is destroyed.
        Glide.get(this).clearMemory();
    }
    public void showInterstitialAd() {
        // With no ad held, the call only starts a load, and nothing is shown this time.
        if (interstitialAd == null) {
            loadInterstitialAd();
        } else {
            interstitialAd.show(Fivert.this);
        }
    }
    private void loadInterstitialAd() {
        // The null check skips a new request while an ad is already held.
        if (interstitialAd == null) {
            AdRequest interstitialAdRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    this,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    interstitialAdRequest,
                    new FivertAdCallback(this)
            );
        }
    }

    public void saveBitmap(Bitmap bitmap, String filename, String path) {
        pendingBitmap = bitmap;
        pendingName = filename;
        pendingPath = path;
        // Mode 0 selects sharing, both here and later in onRequestPermissionsResult.
        saveState = 0;

        // From API 22 (LOLLIPOP_MR1) up, the write permission is checked first; on older versions
        // the image is shared at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Request code 0; the answer arrives in onRequestPermissionsResult, which finishes
                // the action from the pending fields.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                if (saveState == 0) {
                    ImageSaver.shareImage(pendingBitmap, pendingName, pendingPath, this);
                } else {
                    boolean isSaved = ImageSaver.saveImage(pendingBitmap, pendingName, this);
                    if (isSaved) {
                        showInterstitialAd();
                    }
                }
            }
        } else {
            ImageSaver.shareImage(bitmap, filename, path, this);
        }
    }

    @Override
    public void onBackPressed() {
        // After super.onBackPressed, finish is called and the exit uses a slide-out-left
        // animation.
        super.onBackPressed();
        finish();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_left);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is read, since one permission is requested; a denial or an empty
        // result from a cancelled request shows a toast instead.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (saveState == 0) {
                ImageSaver.shareImage(pendingBitmap, pendingName, pendingPath, this);

            } else {
                boolean isSaved = ImageSaver.saveImage(pendingBitmap, pendingName, this);
                if (isSaved) {
                    showInterstitialAd();
                }
            }
        } else {
            Toast.makeText(this, "يجب السماح للوصول للذاكرة لكي تستطيع مشاركة او حفظ الصور الصور", Toast.LENGTH_SHORT).show();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (needsAdOnRestart == 1) {
            // Reset before showing, so one flagged restart gives one ad.
            needsAdOnRestart = 0;
            showInterstitialAd();
        }
    }
}
