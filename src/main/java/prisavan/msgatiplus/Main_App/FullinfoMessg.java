/*
 * Shows a message list passed in through the intent in a RecyclerView with a CenterSnapHelper,
 * scrolled to a requested position, together with a banner and an interstitial. saveImage and
 * onRequestPermissionsResult make the same save choice from namFil_mode: 0 stores bitmap with
 * filePath and fileName through saveBitmapAndScan. Any other value uses saveBitmapToPictures and
 * shows an interstitial only when that returns true. bitmap, filePath, fileName and namFil_mode
 * must be set before either method is reached.
 */
package prisavan.msgatiplus.Main_App;

import access.PermissionChecker;

import permission.PermissionHelper;

import app.list.RecyclerAdapter;

import app.media.MediaUtils;

import app.chat.api.GlideRequestManager;

import app.ui.CenterSnapHelper;

import app.ui.ListenerHolder;


import prefs.PrefsManager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.Ads_New.Ads_Banner_View;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;

public class FullinfoMessg extends Base_Actvity {


    public RecyclerView recyclerView;
    public RecyclerAdapter adapter;
    public FrameLayout win_messh;
    public String filePath;
    public String fileName;
    public Bitmap bitmap;
    public int namFil_mode;
    /**
     * Replaced in onCreate by the intent's moveList extra, which may be null; onDestroy checks for
     * that.
     */
    public ArrayList messages = new ArrayList();


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fullinfo_messg);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewMessageList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(0);

        Intent intent = getIntent();

        setTitle("");
        // Index to start at, 0 when the extra is absent. It is used only if it is below the list
        // size, so a position past the end leaves the list at its start.
        int pos = intent.getIntExtra("idm", 0);
        intent.getStringExtra("caty");
        messages = (ArrayList) intent.getSerializableExtra("moveList");
        // With a missing or empty list, no layout manager or adapter is attached, so the
        // RecyclerView stays blank.
        if (messages != null && messages.size() > 0) {
            recyclerView.setLayoutManager(linearLayoutManager);
            GlideRequestManager requestManager = (GlideRequestManager) Glide.c(this).e(this);
            // mode 1: the list goes into host, the request manager into items
            adapter = new RecyclerAdapter(1);
            // host is the same list object as messages, so clearing messages in onDestroy also
            // empties what the adapter holds.
            adapter.host = messages;
            adapter.items = requestManager;
            recyclerView.setAdapter(adapter);
            CenterSnapHelper centerSnapHelper = new CenterSnapHelper(0);
            centerSnapHelper.attachToRecyclerView(recyclerView);
            if (((List) adapter.host).size() > pos) {
                recyclerView.f0(pos);
            }

        }


        win_messh = (FrameLayout) findViewById(R.id.fullAdforHoriz);
        Ads_Banner_View.load_ad_banner_ads(win_messh,this,null);
        Ads_InterstitialAd.Load_Ads_InterstitialAd(this);

        x().a(this,new ListenerHolder(this,1));

    }

    @Override
    public final void onDestroy() {
        // Cleanup runs before super.onDestroy, while the views and adapter still exist.
        if (messages != null) {
            messages.clear();
        }

        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().a();
        }
        if (adapter != null) {
            adapter.d();
        }
        Glide.b(this).a();
        Ads_Banner_View.remove_ads(win_messh);


        super.onDestroy();
    }



    @Override
    public final void onRestart() {
        super.onRestart();



    }


    public final void saveImage() {
        // A non-zero check result means the permission is not held. The request uses code 0, and
        // the save choice is repeated in onRequestPermissionsResult once the user answers.
        if (PermissionChecker.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            if (PermissionHelper.shouldShowRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                PermissionHelper.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            } else {
                PermissionHelper.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            }
        } else if (this.namFil_mode == 0) {
            MediaUtils.saveBitmapAndScan(this.bitmap, this.filePath, this.fileName, this);
        } else if (MediaUtils.saveBitmapToPictures(this.bitmap, this.filePath, this)) {
            Ads_InterstitialAd.show_ads(this,new PrefsManager(12));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i2, String[] strArr, int[] iArr) {
        // A denial, or an empty result array from a cancelled request, only shows a toast and
        // saves nothing.
        if (iArr.length <= 0 || iArr[0] != 0) {
            Toast.makeText(this, getResources().getString(R.string.permission_denied), 0).show();
        } else if (this.namFil_mode == 0) {
            MediaUtils.saveBitmapAndScan(this.bitmap, this.filePath, this.fileName, this);
        } else if (MediaUtils.saveBitmapToPictures(this.bitmap, this.filePath, this)) {
            Ads_InterstitialAd.show_ads(this,new PrefsManager(13));
        }
        super.onRequestPermissionsResult(i2, strArr, iArr);
    }

}
