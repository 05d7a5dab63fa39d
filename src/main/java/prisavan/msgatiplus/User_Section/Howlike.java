/*
 * Shows a one-column list of users for the post given by the intent's "idm" value, titled as likes
 * or comments. onCreate sets up the toolbar, the back button and an adapter bound to the items
 * list. It then requests the first page from getPostLikers for that idm, and the response goes to
 * a TypedWrapper with code 23 and this activity.
 */
package prisavan.msgatiplus.User_Section;

import app.ui.ClickHandler;

import decoration.SpacingDecoration;

import app.useradapter.UserListAdapter2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.chat.api.ChatService;
import app.version.TypedWrapper;
import app.network.ApiClient;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

public class Howlike extends Base_Actvity {
    public RecyclerView recyclerView;
    /**
     * The adapter's items field points at this same list, so whatever later fills it is what the
     * screen lists.
     */
    public final ArrayList items = new ArrayList<>();
    public UserListAdapter2 adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hovelike_main);

        recyclerView = findViewById(R.id.rlview);
        TextView tvTitle = findViewById(R.id.tvTitle);
        ImageView back_btn = findViewById(R.id.back_btn);
        Toolbar toolbar = findViewById(R.id.toolbar);
        E(toolbar);


        // A span count of 1 puts one user per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration(
                getResources().getDimensionPixelOffset(R.dimen.padding_10)));

        Intent intent = getIntent();
        intent.getStringExtra("titleuser");
        int idm = intent.getIntExtra("idm", 0);

        back_btn.setOnClickListener(new ClickHandler(9, Howlike.this));
        setTitle("");

        // idm 0, which is also the default when the extra is missing, picks the like title. Any
        // other value picks the comment title, and the same idm goes into the request.
        if (idm != 0) {
            tvTitle.setText(getResources().getString(R.string.comment_activity));
        } else {
            tvTitle.setText(getResources().getString(R.string.like_activity));
        }

        UserListAdapter2 adapter = new UserListAdapter2();
        adapter.items = items;

        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        this.adapter.d();

        Account_Status settings = Account_Status.getProfile_settings(this);


        ChatService ApiService = (ChatService) ApiClient.getInstance().apiService;
        // Offset 0 asks for the first page.
        ApiService.getPostLikers( settings,  0, idm).enqueue(new TypedWrapper(23, Howlike.this));

    }


}
