/*
 * Shows new messages from MessageRepository in a one-column RecyclerView, mixing AdPlaceholder
 * entries into each fetched page and appending the next page when a scroll-state change finds s1()
 * at the last index of items. Before sharing or saving an image it stores the bitmap, name and
 * subtitle in fields, so onRequestPermissionsResult can finish the action once storage permission
 * is answered. Ad loading is queued on a Handler so it starts after onCreate returns.
 */
package prisavan.msgatiplus.mainclass;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.ads.AdHelper;
import prisavan.msgatiplus.database.MessageRepository;
import prisavan.msgatiplus.mainclass.adapter.MessageAdapter2;
import prisavan.msgatiplus.usersection.model.AdPlaceholder;
import prisavan.msgatiplus.util.ImageSaver;
import prisavan.msgatiplus.util.SpacingDecoration;

public class NewMessage extends Base_Actvity {
	/**
	 * 0 means share and any other value means save, both in saveImage and in
	 * onRequestPermissionsResult.
	 */
	private int saveMode;
	private Bitmap pendingBitmap;
	/**
	 * loadMoreItems counts only its Message2 entries to get the next offset, and the scroll
	 * listener compares s1() with its last index.
	 */
	private List<Object> items = new ArrayList<>();
	private MessageAdapter2 adapter;
	private GridLayoutManager layoutManager;
	private RecyclerView recyclerView;
	private MessageRepository repository;
	private String pendingSubtitle;
	private String pendingName;
	InterstitialAd interstitialAd;
	public int returnFromAd;
	private FrameLayout adContainer;
	
	public void saveImage(Bitmap bitmap, String name, String subtitle) {
		pendingBitmap = bitmap;
		saveMode = 0;
		pendingSubtitle = subtitle;
		pendingName = name;
		if (Build.VERSION.SDK_INT >= 22) {
			// A result other than 0 (PERMISSION_GRANTED) defers the action to the request
			// callback; below API 22 no check is made and the image is shared at once.
			if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
				ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
				ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
			} else if (saveMode == 0) {
				ImageSaver.shareImage(pendingBitmap, pendingName, pendingSubtitle, this);
			} else if (ImageSaver.saveImage(pendingBitmap, pendingName, this)) {
				showInterstitialAd();
			}
		} else {
			ImageSaver.shareImage(bitmap, name, subtitle, this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_message);
		setSupportActionBar((Toolbar) findViewById(R.id.messagtoolbarnew));
		ImageView back=findViewById(R.id.itembackmessagenew);
		recyclerView = findViewById(R.id.recyclerviewnew);
		layoutManager = new GridLayoutManager(this, 1);

		SpacingDecoration decoration = new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.item_caty_layoyt_margen));
		recyclerView.h(decoration);
		recyclerView.setLayoutManager(layoutManager);
		repository = new MessageRepository(this);
		adapter = new MessageAdapter2(items, this, Glide.t(this));
		recyclerView.setAdapter(adapter);
		// Example: 25 messages get a placeholder before indexes 1, 11 and 21, so the adapter
		// receives 28 entries; one placeholder instance fills every slot.
		List<Message2> newMessages = repository.getNewMessages(0);
		List<Object> itemsWithAds = new ArrayList<>();
		AdPlaceholder placeholder = new AdPlaceholder();
		for (int i = 0; i < newMessages.size(); i++) {
			// an ad placeholder goes after the first message of every block of ten
			if (i % 10 == 1) {
				itemsWithAds.add(placeholder);
			}
			itemsWithAds.add(newMessages.get(i));
		}
		adapter.addItems(itemsWithAds);
		setTitle("");
		TextView titleText=findViewById(R.id.titlemesagetopnew);
		adContainer = findViewById(R.id.newmessagesss);
		Handler h2 = new Handler(new Handler.Callback() {
				@Override
				public boolean handleMessage(Message p1) {
					if (!isFinishing()) {
						AdHelper.loadBanner(adContainer, NewMessage.this, "YOUR_BANNER_AD_UNIT_ID");
						loadInterstitialAd();
					}
					return false;
				}
			});
		// 1000 is the message's what code, which the callback ignores; the message is queued
		// without delay, so ads load after onCreate returns.
		h2.sendEmptyMessage(1000);
		ImageSaver.applyTitle(titleText,"الجديدة");
		recyclerView.j(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView na, int nas) {
					if (layoutManager.s1() == items.size() - 1) {
						loadMoreItems(NewMessage.this);
					}
				}
			});
		back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					finish();
				}
			});
	}
	/**
	 * Example: with 20 messages and 2 placeholders in items, the offset is 20, not 22, so
	 * placeholders never shift the database position; results are appended, not replaced.
	 */
	static void loadMoreItems(NewMessage activity) {
		// The offset is the number of messages in items. Each page restarts the placeholder count at
		// zero, so every page gets its own placeholders.
		int offset = 0;
		for (Object item : activity.items) {
			if (item instanceof Message2) {
				offset++;
			}
		}
		List<Message2> moreMessages = activity.repository.getNewMessages(offset);
		List<Object> itemsWithAds = new ArrayList<>();
		AdPlaceholder placeholder = new AdPlaceholder();
		for (int i = 0; i < moreMessages.size(); i++) {
			// an ad placeholder goes after the first message of every block of ten
			if (i % 10 == 1) {
				itemsWithAds.add(placeholder);
			}
			itemsWithAds.add(moreMessages.get(i));
		}
		activity.adapter.appendItems(itemsWithAds);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		items.clear();
		AdHelper.destroyBanner(adContainer);
		Glide.d(this).c();
		Runtime.getRuntime().gc();
	}
	
	/**
	 * With no interstitial loaded, this starts a load and nothing is shown on this call.
	 */
	public void showInterstitialAd() {
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			loadInterstitialAd();
		}
	}
	final void loadInterstitialAd() {
		// The null check stops an ad that is already held from triggering a second load.
		if (interstitialAd == null) {
			InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", common.ads.request.util.AdRequests.create(), new AdLoadListener(this));
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// grantResults can be empty when the request is cancelled, hence the length check; the
		// fields stored by saveImage decide what is shared or saved.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (saveMode == 0) {
				ImageSaver.shareImage(pendingBitmap, pendingName, pendingSubtitle, this);
			} else if (ImageSaver.saveImage(pendingBitmap, pendingName, this)) {
				showInterstitialAd();
			}
		} else {
			Toast.makeText(this, "يجب السماح للوصول للذاكرة لكي تستطيع مشاركة او حفظ الصور الصور", 0).show();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Reset first, so later restarts show nothing until returnFromAd is set to 1 again.
		if (returnFromAd == 1) {
			returnFromAd = 0;
			showInterstitialAd();
		}
	}
}
