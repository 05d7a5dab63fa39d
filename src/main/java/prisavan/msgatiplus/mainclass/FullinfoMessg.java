/*
 * Shows the messages passed in the launching intent as a horizontal list that starts at a chosen
 * position, with a banner ad and an interstitial ad. The list arrives as the parcelable extra
 * "moveList" and the start index as "idm". The adapter and scroll setup run only when that list is
 * not empty. Save and share store the image in pending fields and a mode in saveState, then either
 * act at once or wait for the storage permission, whose result handler reads the same fields.
 */
package prisavan.msgatiplus.mainclass;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import lib.image.load.helper.ImageLoader;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.ads.AdHelper;
import prisavan.msgatiplus.mainclass.adapters.MessageAdapter;
import prisavan.msgatiplus.utils.ImageSaver;

public class FullinfoMessg extends Base_Actvity {

    private List<Message2> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private MessageAdapter adapter;

    // متغيرات الحفظ والإعلانات
    private String pendingPath;
    private String pendingName;
    private Bitmap pendingBitmap;
    private int saveState;
    private FrameLayout bannerLayout;
    InterstitialAd interstitialAd;
    int needsAdOnRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullinfo_messg);

        recyclerView = findViewById(R.id.fullinfomssgreclcer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.z0(true);
        Intent intent = getIntent();
        setTitle("");

        // 1. استقبال البيانات واختيار الصورة
        int selectedImagePosition = intent.getIntExtra("idm", 0);
        intent.getStringExtra("caty");
        ArrayList<Message2> moveList = intent.getParcelableArrayListExtra("moveList");
        // items now refers to the intent's list itself and is null when the extra is missing,
        // which is why onDestroy checks it.
        items = moveList; // استخدم moveList مباشرة

        // 2. التحقق من وجود بيانات (moveList يجب أن يكون غير فارغ)
        if (moveList != null && moveList.size() > 0) {
            recyclerView.setLayoutManager(layoutManager);
            adapter = new MessageAdapter(items, ImageLoader.create(this));
            recyclerView.setAdapter(adapter);

            MovementCallback itouchhelper = new MovementCallback();
            itouchhelper.a(recyclerView);

            // 3. التمرير إلى العنصر المحدد
            if (adapter.getItemCount() > selectedImagePosition) {
                recyclerView.v0(selectedImagePosition);
            }
        }

        // إعداد الإعلان الشريطي
        bannerLayout = findViewById(R.id.layoutmessgfull);
        AdHelper.loadBanner(bannerLayout, this, "YOUR_BANNER_AD_UNIT_ID");

        // تحميل الإعلان البيني
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        if (interstitialAd == null) {
            AdRequest interstitialAdRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    this,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    interstitialAdRequest,
                    new InterstitialLoadCallback(this)
            );
        }
    }

    /**
     * e returns -1 when the layout manager is not a ScrollVectorProvider or when d returns no
     * view; otherwise it returns U applied to that view.
     */
    private class MovementCallback extends m {
        @Override
        public int e(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
                return -1;
            }
            View snapView = d(layoutManager);
            if (snapView == null) {
                return -1;
            }
            return layoutManager.U(snapView);
        }
    }

    @Override
    protected void onDestroy() {
        // The list is emptied before the adapter is notified, so the adapter is told about an
        // empty list; adapter is null when no messages arrived.
        if (items != null) {
            items.clear(); // تفريغ العناصر
        }
        if (recyclerView != null) {
            recyclerView.V().a();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Glide.get(this).clearMemory();
        AdHelper.destroyBanner(bannerLayout);
        super.onDestroy();
    }
    public void saveImage(Bitmap bitmap, String filename, int isFromDialog) {
        pendingBitmap = bitmap;
        pendingName = filename;
        // Mode 1 means save; requestWritePermission and onRequestPermissionsResult choose between
        // save and share from this value.
        saveState = 1;

        // Values of 6 or more go through the permission check, while lower ones save at once: 5
        // saves directly, and 6 may first ask for permission.
        if (isFromDialog >= 6) {
            requestWritePermission();
        } else {
            boolean isSaved = ImageSaver.saveImage(bitmap, filename, this);
            if (isSaved) {
                showInterstitialAd();
            }
        }
    }

    public void requestWritePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Both branches make the same request with code 0, so the rationale answer does not
            // change what happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        } else {
            // Permission is already held, so the pending image is handled now: shared when
            // saveState is 0, otherwise saved, with an interstitial after a successful save.
            if (saveState == 0) {
                ImageSaver.shareImage(pendingBitmap, pendingName, pendingPath, this);

            } else {
                boolean isSaved = ImageSaver.saveImage(pendingBitmap, pendingName, this);
                if (isSaved) {
                    showInterstitialAd();
                }
            }
        }
    }

    public void saveImageAfterCheck(Bitmap bitmap, String filename, String path) {
        pendingBitmap = bitmap;
        saveState = 0;
        pendingPath = path;
        pendingName = filename;
        // From API 22 (LOLLIPOP_MR1) up, sharing waits for the permission check; older versions
        // share at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestWritePermission();
        } else {
            ImageSaver.shareImage(bitmap, filename, path, this);
        }
    }

    public void showInterstitialAd() {
        // When no interstitial is held, this only starts a load and shows nothing.
        if (interstitialAd == null) {
            loadInterstitialAd();
        } else {
            interstitialAd.show(FullinfoMessg.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, then applies the slide-out-left exit animation.
        finish();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_left);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, since one permission is requested; a denied or cancelled
        // request shows a toast, and the pending image is left unused.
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
            // Cleared before showing, so each flagged restart shows at most one ad.
            needsAdOnRestart = 0;
            showInterstitialAd();
        }
    }

}
