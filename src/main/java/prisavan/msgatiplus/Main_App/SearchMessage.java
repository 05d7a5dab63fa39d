/*
 * Runs a message search screen built on a single-column list. Results arrive through a query
 * listener on the search view and a paging scroll listener. The search view is expanded and
 * focused each time the screen starts. A granted storage permission saves the bitmap held in the
 * image fields.
 */
package prisavan.msgatiplus.Main_App;

import app.ui.PagingScrollListener;
import app.ui.SearchQueryListener;

import app.list.MessageListState;

import decoration.SpacingDecoration;

import app.media.MediaUtils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;

public class SearchMessage extends Base_Actvity {
    public final ArrayList items = new ArrayList<>();
    public MessageListState adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public String imagePath;
    public String imageUrl;
    public String imageTitle;
    public Bitmap bitmap;
    public SearchView searchView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_message);
        Toolbar toolbar = findViewById(R.id.search_toolbar);
        setSupportActionBar(toolbar);
        this.searchView = findViewById(R.id.search_view);
        this.recyclerView = findViewById(R.id.search_results);
        int i = getResources().getDimensionPixelSize(R.dimen.list_spacing);
        // One span, so the grid lays items out as a single column.
        this.layoutManager = new GridLayoutManager(this, 1);
        this.recyclerView.addItemDecoration(new SpacingDecoration(i));
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new MessageListState(this.items, this, Glide.c(this).e(this));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.d();
        this.searchView.setOnQueryTextListener(new SearchQueryListener(this, 0));
        this.recyclerView.addOnScrollListener(new PagingScrollListener(2, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Glide.b(this).a();
    }

    @Override
    public final void onStart() {
        // These calls run before super.onStart, so the search view is already expanded
        // (setIconified(false)) and holding focus as the screen becomes visible.
        this.searchView.setFocusable(true);
        this.searchView.setIconified(false);
        this.searchView.requestFocusFromTouch();
        this.searchView.requestDisallowInterceptTouchEvent(true);
        super.onStart();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 0 is PackageManager.PERMISSION_GRANTED. An empty result array, as when the request is
        // cancelled, counts as denied and shows a short toast (duration 0).
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            Toast.makeText(this, this.getResources().getString(R.string.permission_needed), 0).show();
        } else {
            // Saves whatever bitmap, imagePath and imageTitle hold when the result arrives, so
            // they must be set before the permission is requested.
            MediaUtils.saveBitmapAndScan(bitmap, imagePath, imageTitle, this);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
