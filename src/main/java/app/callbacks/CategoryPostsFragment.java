/*
 * Shows the messages of one category whose WorkSpecRecord and list position arrive in the
 * arguments. K restores both, returns no view when there is no record, then fills the list.
 * Category id 26 is fetched from the server through loadPosts when online, or read from a local
 * section query when offline. Every other id reads a local first page. showPosts interleaves a
 * placeholder before handing items to the adapter. Q cancels the pending request. onItemAction
 * lowers the record's count and pushes it back into CategoryListFragment's list and visible row.
 */
package app.callbacks;

import app.adapter.DispatchListener;
import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;
import retrofit2.Call;
import app.network.ApiClient;
import app.data.CallbackDispatcher;
import app.db.migration.ListAdapterHelper;
import decoration.SpacingDecoration;
import holders.CategoryViewHolder;
import app.list.MessageListState;
import listeners.ActionListener;
import app.datasource.HttpDataSourceFactory;
import app.messages.WorkSpecRecord;
import app.ui.PagingScrollListener;

import com.bumptech.glide.Glide;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.C_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Models.Placeholder;

public class CategoryPostsFragment extends Fragment implements View.OnClickListener, ActionListener {
    public int position;
    public int currentPosition;
    public SwipeRefreshLayout refreshLayout;
    public ImageView loginView;
    public LinearLayout newMessageLayout, vipLayout, fivertLayout;
    public RecyclerView postList;
    public WorkSpecRecord category;
    public GridLayoutManager gridManager;
    public MessageListState postAdapter;
    /**
     * Not read anywhere in this class.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Passed to the adapter at creation; loadPosts clears it together with the adapter's own
     * items.
     */
    public final ArrayList postItems = new ArrayList();
    /**
     * Holds the in-flight request so a new load or Q can cancel it.
     */
    public Call pendingCall;
    public final l_2 pickerLauncher;

    public CategoryPostsFragment() {
        // Registered in the constructor because AndroidX requires result callbacks to be
        // registered before the fragment is created.
        this.pickerLauncher = (l_2) registerForActivityResult(new C_2(3),
                new HttpDataSourceFactory(4, this));
    }


    @Override
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category_posts, container, false);
        postList = root.findViewById(R.id.category_posts);
        refreshLayout = root.findViewById(R.id.pull_posts);
        int spacing = A().getDimensionPixelSize(R.dimen.grid_spacing);
        postList.addItemDecoration(new SpacingDecoration(spacing));
        gridManager = new GridLayoutManager(v(), 1);
        loginView = root.findViewById(R.id.main_action_button);
        vipLayout = root.findViewById(R.id.btn_buy_vip);
        newMessageLayout = root.findViewById(R.id.btn_new_message);
        fivertLayout = root.findViewById(R.id.fivert);
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            category = (WorkSpecRecord) savedInstanceState.getSerializable("data");
        }
        // Read after the saved state, so arguments win. For example, saved position 3 and argument
        // position 5 leave position at 5.
        Bundle args = N;
        if (args != null) {
            // Defaults to 0 when the argument is absent.
            position = args.getInt("position", 0);
            category = (WorkSpecRecord) N.getSerializable("data");
        }
        // Without a record there is nothing to show, so no view is returned.
        if (category == null) {
            return null;
        }
        postList.setItemAnimator(null);
        postList.setLayoutManager(gridManager);
        Animation anim = AnimationUtils.loadAnimation(v(), R.anim.rotate_border_image);
        loginView.startAnimation(anim);
        postAdapter = new MessageListState(postItems, v(),
                (GlideRequestManager) Glide.with(v()), this);
        postList.setAdapter(postAdapter);
        // attempts holds the category id and title holds the category name, which is used both as
        // the screen title and as the query filter.
        int catId = category.getAttempts();
        String filter = category.getTitle();
        int pos = position;
        FragmentActivity fa = v();
        fa.setTitle(filter);
        currentPosition = pos;
        // Only id 26 uses the network; every other id reads its first page, offset 0, from the
        // local database.
        if (catId != 26) {
            if (postAdapter != null) {
                ArrayList messages = ListAdapterHelper.getInstance(v())
                        .getRequestDao().getMessagesPage(catId, 0, filter);
                showPosts(messages);
                gridManager.q0(0);
            }
        } else {
            ConnectivityManager cm = (ConnectivityManager) v().getSystemService("connectivity");
            NetworkInfo netInfo;
            // A null service, no active network or a disconnected one all fall through to the
            // local section query.
            if (cm != null && (netInfo = cm.getActiveNetworkInfo()) != null && netInfo.isConnected()) {
                loadPosts(catId);
            } else if (postAdapter != null) {
                ArrayList messages = ListAdapterHelper.getInstance(v()).getRequestDao().getMessagesForSection(filter, catId);
                showPosts(messages);
            }
        }
        refreshLayout.setOnRefreshListener(new DispatchListener(7, this));
        postList.h(new PagingScrollListener(4, this));
        return root;
    }

    @Override
    public void Q() {
        k0 = true;
        Call call = pendingCall;
        if (call != null) {
            call.cancel();
            pendingCall = null;
        }
    }

    @Override
    public void R() {
        k0 = true;
    }

    @Override
    public void S(Bundle outState) {
        // Saves the same two values K restores, so a recreated fragment reopens the same category.
        outState.putInt("position", position);
        outState.putSerializable("data", category);
    }

    @Override
    public void W(View v) {
        // Actions 0, 1 and 3 match CategoryListFragment's buttons. Action 2 goes to vipLayout,
        // whose click replaces its own listener.
        loginView.setOnClickListener(new CategoryMenuClickListener(this, 0));
        newMessageLayout.setOnClickListener(new CategoryMenuClickListener(this, 1));
        vipLayout.setOnClickListener(new CategoryMenuClickListener(this, 2));
        fivertLayout.setOnClickListener(new CategoryMenuClickListener(this, 3));
    }

    @Override
    public void onItemAction(Object data, int position, int type, Bitmap bitmap) {
        if (category.getDelay() > 0) {
            WorkSpecRecord updated = category;
            updated.setDelay(updated.getDelay() - 1);
        }
        FragmentManager fm = z();
        if (fm.C(CategoryListFragment.class.getName()) != null) {
            CategoryListFragment fragment = (CategoryListFragment) fm.C(CategoryListFragment.class.getName());
            WorkSpecRecord updated = category;
            int pos = this.position;
            // Replaces the entry at the saved index, so this must still be the same category's
            // slot in that list.
            fragment.categories.set(pos, updated);
            RecyclerView.ViewHolder holder = fragment.categoryList.G(pos);
            // The count text changes only when a CategoryViewHolder comes back for that index;
            // otherwise only the list entry is updated.
            if (holder instanceof CategoryViewHolder) {
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                int count = updated.getDelay();
                categoryViewHolder.countText.setText(count + "+");
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * تحميل رسائل القسم من الخادم
     * Load the category's messages from the server
     */
    public void loadPosts(int catId) {
        // إلغاء الطلب السابق إن وُجد / Cancel previous request if exists
        if (pendingCall != null) {
            // Cancelling first keeps an older response from filling the list after a newer request
            // starts.
            pendingCall.cancel();
        }

        refreshLayout.setRefreshing(true);
        // Both the adapter's items and postItems are emptied before the request so old messages
        // vanish while the spinner shows.
        postAdapter.items.clear();
        postItems.clear();
        postAdapter.d();
        ChatService service = (ChatService) ApiClient.getInstance().service;
        String pkg = v().getPackageName();
        // The package name and SDK level are sent with the category id; the response is handled by
        // CallbackDispatcher with this fragment.
        pendingCall = service.getMessagesByVideo(5, "sar", "tockan", catId, pkg, Build.VERSION.SDK_INT);
        pendingCall.enqueue(new CallbackDispatcher(6, this));
    }

    /**
     * عرض الرسائل في القائمة مع عنصر فاصل كل 10 رسائل
     * Display messages with a placeholder item inserted every 10 messages
     */
    public void showPosts(ArrayList messages) {
        // One Placeholder instance is reused for every inserted slot.
        ArrayList withAds = new ArrayList();
        Placeholder adPlaceholder = new Placeholder();

        for (int i = 0; i < messages.size(); i++) {
            // i % 10 == 1 inserts before messages at index 1, 11, 21 and so on. For example, 12
            // messages give 14 items with placeholders before the 2nd and 12th messages. A single
            // message gets none, and an empty list stays empty.
            if (i % 10 == 1) {
                withAds.add(adPlaceholder);
            }
            withAds.add(messages.get(i));
        }
        // Replaces the adapter's contents with the combined list.
        postAdapter.setItems(withAds);
    }


}
