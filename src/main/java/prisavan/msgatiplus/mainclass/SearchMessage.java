/*
 * Searches messages by a submitted query and lists the results in a one-column RecyclerView,
 * loading the next page of the same query when a scroll-state change finds s1() at the last index
 * of items. Submitting replaces the contents of items, while paging adds to them. Image sharing
 * and saving follow the same deferred-permission pattern as NewMessage: the pending bitmap, name
 * and subtitle wait in fields until onRequestPermissionsResult runs, and no ad is shown afterward.
 */
package prisavan.msgatiplus.mainclass;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.database.MessageRepository;
import prisavan.msgatiplus.mainclass.adapter.MessageAdapter2;
import prisavan.msgatiplus.util.ImageSaver;
import prisavan.msgatiplus.util.SpacingDecoration;

public class SearchMessage extends Base_Actvity {
	private SearchView searchView;
	private RecyclerView recyclerView;
	private GridLayoutManager layoutManager;
	private List<Object> items = new ArrayList<>();
	private MessageAdapter2 adapter;
	/**
	 * Stored on submit so scroll paging fetches more rows for the query already on screen, not for
	 * text still being typed.
	 */
	private String lastQuery;
	
	/**
	 * 0 selects sharing; any other value selects saving.
	 */
	private int saveMode;
	private Bitmap pendingBitmap;
	private String pendingSubtitle;
	private String pendingName;
	
	public void saveImage(Bitmap bitmap, String name, String subtitle) {
		pendingBitmap = bitmap;
		saveMode = 0;
		pendingSubtitle = subtitle;
		pendingName = name;
		if (Build.VERSION.SDK_INT >= 22) {
			// A result other than 0 defers the action to onRequestPermissionsResult; below API 22
			// the image is shared without a check.
			if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
				ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
				ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
			} else if (saveMode == 0) {
				ImageSaver.shareImage(pendingBitmap, pendingName, pendingSubtitle, this);
			} else {
				ImageSaver.saveImage(pendingBitmap, pendingName, this);
			}
		} else {
			ImageSaver.shareImage(bitmap, name, subtitle, this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_message);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbarsearch));
		this.searchView = (SearchView) findViewById(R.id.searchview);
		final MessageRepository repository = new MessageRepository(this);
		this.recyclerView = (RecyclerView) findViewById(R.id.recyclerviewsearch);
		int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.item_caty_layoyt_margen);
		this.layoutManager = new GridLayoutManager(this, 1);
		this.recyclerView.h(new SpacingDecoration(dimensionPixelSize));
		this.recyclerView.setLayoutManager(this.layoutManager);
		this.adapter = new MessageAdapter2(this.items, this, Glide.t(this));
		this.recyclerView.setAdapter(this.adapter);
		this.adapter.f();
		this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextChange(String str) {
					// Returning false leaves typing to SearchView's default handling, so no search
					// runs until the query is submitted.
					return false;
				}

				@Override
				public boolean onQueryTextSubmit(String str) {
					SearchMessage.this.items.clear();
					SearchMessage.this.items.addAll(repository.searchMessages(0, str));
					SearchMessage.this.adapter.f();
					SearchMessage.this.lastQuery = str;
					return true;
				}
			});
		this.recyclerView.j(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int i) {
					if (SearchMessage.this.layoutManager.s1() == SearchMessage.this.items.size() - 1) {
						// items holds only search results here, so its size is the offset.
						// Example: after 15 results the next call asks for rows from offset 15 of
						// lastQuery and adds them at the end.
						SearchMessage.this.items.addAll(repository.searchMessages(SearchMessage.this.items.size(), SearchMessage.this.lastQuery));
						SearchMessage.this.adapter.f();
					}
				}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Glide.d(this).c();
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Also covers an empty grantResults, which happens when the request is cancelled.
		if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			Toast.makeText(this, "يجب السماح للوصول للذاكرة لكي تستطيع مشاركة او حفظ الصور الصور", 0).show();
		} else if (saveMode == 0) {
			ImageSaver.shareImage(pendingBitmap, pendingName, pendingSubtitle, this);
		} else {
			ImageSaver.saveImage(pendingBitmap, pendingName, this);
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	@Override
	protected void onStart() {
		// Runs before super.onStart on every start, so the search box is expanded and focused each
		// time the screen becomes visible again.
		this.searchView.setFocusable(true);
		this.searchView.setIconified(false);
		this.searchView.requestFocusFromTouch();
		this.searchView.requestDisallowInterceptTouchEvent(true);
		super.onStart();
	}
}
