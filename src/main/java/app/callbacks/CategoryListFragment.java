/*
 * Shows the category grid and sends a tapped category on to CategoryPostsFragment. K builds the
 * view, fills categories from the local database only while the list is empty, wraps it in one
 * adapter, and picks a one- or two-column grid from the screen width. W then attaches
 * CategoryListClickListener with actions 0 to 3. categories and categoryAdapter live on the
 * instance, so a rebuilt view reuses them instead of querying again. CategoryPostsFragment finds
 * this fragment by its class name and writes an updated record back into categories and
 * categoryList at the tapped position.
 */
package app.callbacks;

import app.list.MessageListState;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import api.ImageLoader;
import app.db.migration.ListAdapterHelper;
import dao.CatyDao;
import app.messages.MiscUtils;
import app.messages.WorkSpecRecord;

import B7.b_2;

import decoration.SpacingDecoration;

import listeners.ActionListener;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Main_App.Database.Data_Base_Impl;
import prisavan.msgatiplus.Main_App.MainActivity;

/**
 * ActionListener lets the adapter report item taps back through onItemAction.
 */
public class CategoryListFragment extends Fragment
        implements View.OnClickListener, ActionListener{
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout newMessageLayout, vipLayout, fivertLayout;
    public ImageView loginView;
    public RecyclerView categoryList;
    public MessageListState categoryAdapter;
    /**
     * Shared with the adapter and written by CategoryPostsFragment.onItemAction through
     * set(position, ...), so its order must stay the order the adapter shows.
     */
    public ArrayList categories = new ArrayList();
    public GridLayoutManager gridManager;
    /**
     * Width of the default display in pixels; K uses it only to choose the column count.
     */
    public int screenWidth;


    @Override
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category_posts, container, false);
        categoryList = root.findViewById(R.id.category_posts);
        refreshLayout = root.findViewById(R.id.pull_posts);
        int spacing = A().getDimensionPixelSize(R.dimen.grid_spacing);
        categoryList.addItemDecoration(new SpacingDecoration(spacing));
        loginView = root.findViewById(R.id.main_action_button);
        newMessageLayout = root.findViewById(R.id.btn_buy_vip);
        vipLayout = root.findViewById(R.id.btn_new_message);
        fivertLayout = root.findViewById(R.id.fivert);
        ImageLoader.with(this)
                .D(app.network.ApiClient.baseUrl() + "images/myposts.png")
                .n0(R.drawable.post_icon).i0(R.drawable.post_icon)
                .T(loginView);
        // Pull-to-refresh is turned off on this screen.
        refreshLayout.setEnabled(false);
        // Temporary; the grid manager chosen below always replaces it before K returns.
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        categoryList.setItemAnimator(null);
        Display display = v().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        categoryList.setLayoutManager(layoutManager);

        FragmentActivity activity = v();
        String title = A().getString(R.string.alert_main_category);
        activity.setTitle(title);

        ArrayList list = categories;
        if (list == null) {
            categories = new ArrayList();
        }

        list = categories;
        // Loading only when empty keeps a rebuilt view from adding the same categories twice.
        if (list.isEmpty()) {
            // With MiscUtils.retryCount at 0, the DAO's getCategories supplies every row.
            // Otherwise the filtered query below is run directly on the DAO's database.
            if (MiscUtils.retryCount == 0) {
                list.addAll(ListAdapterHelper.getInstance(v()).getCatyDao().getCategories());
            } else {
                CatyDao categoryDao = ListAdapterHelper.getInstance(v()).getCatyDao();
                // Only categories marked as shown and fully shown, ordered by showtop
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from caty  where  id_show=1 and id_fullshow=1 order by showtop desc", 0);
                RoomDatabase database = (Data_Base_Impl) categoryDao.database;
                // Room requires this check before a blocking query; it fails if called inside a
                // suspending transaction.
                database.assertNotSuspendingTransaction();
                Cursor cursor = database.query(query, null);
                ArrayList entities;
                try {
                    // Column indexes are resolved once before the loop, so each row is read by
                    // index.
                    int idcIndex = b_2.s(cursor, "idc");
                    int countIndex = b_2.s(cursor, "count");
                    int namecIndex = b_2.s(cursor, "namec");
                    int showwcIndex = b_2.s(cursor, "showwc");
                    int isimagIndex = b_2.s(cursor, "isimag");
                    int showtopIndex = b_2.s(cursor, "showtop");
                    int showTIndex = b_2.s(cursor, "show_t");
                    int idEventIndex = b_2.s(cursor, "id_event");
                    int idShowIndex = b_2.s(cursor, "id_show");
                    int idFullshowIndex = b_2.s(cursor, "id_fullshow");
                    int infoIndex = b_2.s(cursor, "info");
                    int photoNIndex = b_2.s(cursor, "photo_n");
                    int photoPIndex = b_2.s(cursor, "photo_p");
                    int indexCatyIndex = b_2.s(cursor, "index_caty");
                    entities = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        WorkSpecRecord record = new WorkSpecRecord();
                        // Columns map onto differently named record fields, and the rest of the
                        // code depends on this mapping. idc becomes attempts, which
                        // CategoryPostsFragment uses as the category id. namec becomes title, used
                        // as the screen title and filter. showwc becomes delay, which is shown as
                        // the "N+" count.
                        record.setAttempts(cursor.getInt(idcIndex));
                        record.setMaxSize(cursor.getInt(countIndex));
                        // Text columns are checked for NULL so the record gets null instead of a
                        // string; int columns are read directly.
                        record.setTitle(cursor.isNull(namecIndex) ? null : cursor.getString(namecIndex));
                        record.setDelay(cursor.getInt(showwcIndex));
                        record.setInterval(cursor.getInt(isimagIndex));
                        record.setOrder(cursor.getInt(showtopIndex));
                        record.setFlags(cursor.getInt(showTIndex));
                        record.setPriority(cursor.getInt(idEventIndex));
                        record.setRunCount(cursor.getInt(idShowIndex));
                        record.setJobType(cursor.getInt(idFullshowIndex));
                        record.setContent(cursor.isNull(infoIndex) ? null : cursor.getString(infoIndex));
                        record.setTag(cursor.isNull(photoNIndex) ? null : cursor.getString(photoNIndex));
                        record.setLabel(cursor.isNull(photoPIndex) ? null : cursor.getString(photoPIndex));
                        record.setIndex(cursor.getInt(indexCatyIndex));
                        entities.add(record);
                    }
                } finally {
                    // Runs even if mapping a row throws, so the cursor is closed and the pooled
                    // query is returned.
                    cursor.close();
                    query.release();
                }
                list.addAll(entities);
            }
        }

        MessageListState adapter = categoryAdapter;
        // Created once per instance around the same categories list, so later set calls on that
        // list reach this adapter.
        if (adapter == null) {
            ArrayList existing = categories;
            MessageListState newAdapter = new MessageListState(categories, v(),
                    ImageLoader.with(this), this);
            categoryAdapter = newAdapter;
        }

        GridLayoutManager gridLayoutManager = gridManager;
        if (gridLayoutManager == null) {
            int w = screenWidth;
            // The 500 pixel threshold is inclusive: a width of 480 or 500 gives one column, 501 or
            // 1080 gives two.
            if (w <= 500) {
                gridManager = new GridLayoutManager(v(), 1);
            } else {
                gridManager = new GridLayoutManager(v(), 2);
            }
        }

        // The condition amounts to "not already gridManager", which always holds for a fresh view
        // because of the linear manager set above.
        if (categoryList.getLayoutManager() == null || categoryList.getLayoutManager() != gridManager) {
            categoryList.setLayoutManager(gridManager);
        }

        RecyclerView list1 = categoryList;
        MessageListState adapter1 = categoryAdapter;
        list1.setAdapter(adapter1);
        Animation anim = AnimationUtils.loadAnimation(v(), R.anim.rotate_border_image);
        loginView.startAnimation(anim);

        return root;
    }

    @Override
    public void R() {
        k0 = true;
    }

    @Override
    public void W(View v) {
        // Each action number selects a branch in CategoryListClickListener: 0 is the connectivity
        // and login check, 1 opens Vip, 2 opens NewMessage, and 3 opens favorites.
        loginView.setOnClickListener(new CategoryListClickListener(this, 0));
        vipLayout.setOnClickListener(new CategoryListClickListener(this, 1));
        newMessageLayout.setOnClickListener(new CategoryListClickListener(this, 2));
        fivertLayout.setOnClickListener(new CategoryListClickListener(this, 3));
    }

    @Override
    public void onItemAction(Object data, int position, int type, Bitmap drawable) {
        if (data instanceof WorkSpecRecord) {
            WorkSpecRecord record = (WorkSpecRecord) data;
            FragmentActivity activity = v();
            if (!(activity instanceof MainActivity)) {
                return;
            }
            MainActivity mainActivity = (MainActivity) activity;
            Fragment fragment = new CategoryPostsFragment();
            Bundle bundle = new Bundle();
            // The record and the adapter position travel in the arguments; CategoryPostsFragment
            // later uses that position to write back into categories.
            bundle.putSerializable("data", record);
            bundle.putInt("position", position);
            fragment.f0(bundle);
            String tagName = CategoryPostsFragment.class.getName();
            // Records the posts fragment's class name on the activity before the transactions run.
            mainActivity.mimeType = tagName;
            FragmentManager fm = mainActivity.A();
            // The first transaction runs only when the manager returns a fragment for this class's
            // name. The posts fragment is then added to flContent tagged with its own class name.
            if (fm.C(CategoryListFragment.class.getName()) != null) {
                tagName = CategoryListFragment.class.getName();
                Fragment prev = fm.C(tagName);
                BackStackRecord removeTrans = new BackStackRecord(fm);
                removeTrans.i(prev);
                removeTrans.f();
            }
            fm = mainActivity.A();
            BackStackRecord addTrans = new BackStackRecord(fm);
            tagName = CategoryPostsFragment.class.getName();
            addTrans.doAddOp(R.id.flContent, fragment, tagName, 1);
            addTrans.d(true);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
