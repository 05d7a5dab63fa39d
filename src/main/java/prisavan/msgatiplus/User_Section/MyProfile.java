/*
 * Lists the users an account follows or is followed by, in a one-column grid with space_8 spacing.
 * onCreate reads the target id and list type from the intent, sets the title and wires
 * UserListAdapter to the shared items list. It then requests the first page from
 * ChatService.getUserFollow with a MultiCallback and attaches ProfilePagingListener with the same
 * id and type. onDestroy cancels the stored request.
 */
package prisavan.msgatiplus.User_Section;

import retrofit2.Call;

import app.ui.ClickHandler;

import app.callbacks.MultiCallback;

import decoration.SpacingDecoration;

import app.chat.handlers.ProfilePagingListener;

import app.useradapter.UserListAdapter;

import app.network.ApiClient;

import app.chat.api.ChatService;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

public class MyProfile extends Base_Actvity {
    public RecyclerView recyclerView;
    public UserListAdapter adapter;
    public GridLayoutManager layoutManager;
    public boolean isLoading;
    /**
     * Shared list handed to UserListAdapter; the adapter is built on this same instance.
     */
    public final ArrayList items = new ArrayList();
    public Call call;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        recyclerView = findViewById(R.id.my_profile_data);
        TextView title = findViewById(R.id.follow_num);
        ImageView backIcon = findViewById(R.id.back_my_profile);

        Toolbar toolbar = (Toolbar) findViewById(R.id.profile_bar);
        E(toolbar);

        // A span count of 1 gives a single-column grid.
        int spanCount = 1;
        layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelOffset(R.dimen.space_8)));
        recyclerView.setLayoutManager(layoutManager);

        Intent intent = getIntent();
        // Target account id (default 0) and list type; type 0 shows the following title, any other
        // value the follower title.
        int idu_he_or_my = intent.getIntExtra("idu_he_or_my", 0);
        int type = intent.getIntExtra("type", 0);

        backIcon.setOnClickListener(new ClickHandler(10,this));
        setTitle("");

        if (type == 0) {
            title.setText(getResources().getString(R.string.following_tip));
        } else {
            title.setText(getResources().getString(R.string.follower_tip));
        }

        adapter = new UserListAdapter(items, this);
        recyclerView.setAdapter(adapter);
        adapter.d();
        isLoading = false;

        Account_Status account_Status = Account_Status.getProfile_settings(this);
        // First request passes the stored profile, the target id, 0 as the third argument, and the
        // type; the Call is kept so onDestroy can cancel it.
        call =((ChatService) ApiClient.getInstance().service)
                .getUserFollow(account_Status, idu_he_or_my, 0,type);
        call.enqueue(new MultiCallback(this, 0, 4));
        recyclerView.h(new ProfilePagingListener(this, idu_he_or_my, type));


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelled after super.onDestroy, then cleared so the activity holds no reference to the
        // request.
        if (call != null) call.cancel();
        call = null;
    }


}
