/*
 * Shows a paged list of users linked to the id passed as "idu_he_or_my", reusing the how-like
 * layout with a fixed subtitle. onCreate connects the adapter to the users list and fetches offset
 * 0; after that, a scroll listener asks for the next page, using the current list size as the
 * offset. The loading flag keeps paged requests from overlapping: it is set before a paged call
 * and cleared in both callbacks. The user id and token are read from preferences and kept in
 * fields.
 */
package prisavan.msgatiplus.usersection;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.s.AppSettings;
import prisavan.msgatiplus.s.ImageSaver;
import prisavan.msgatiplus.webservice.API;
import prisavan.msgatiplus.webservice.ApiClient;
import prisavan.msgatiplus.usersection.a.UserAdapter;
import prisavan.msgatiplus.usersection.x.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfile extends Base_Actvity {
    /**
     * The backing list given to the adapter; the first page is added here directly.
     */
    private List<User> users = new ArrayList();
    private int userId;
    private Call<List<User>> call;
    private GridLayoutManager layoutManager;
    private UserAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * True while a paged request is pending; the first load at offset 0 does not check it.
     */
    boolean loading;
    private String userToken;

    private void loadUsers(final int offset, final int idu_he_or_my) {
        if (AppSettings.sessionKey==null||AppSettings.sessionKey.isEmpty()) {
            AppSettings.sessionKey = getSharedPreferences("cook", MODE_PRIVATE).getString("a_s", "defvalue");
        }else {
            if (!AppSettings.sessionKey.equals("defvalue"))finishAffinity();
        }
        ImageSaver.setup(this);

        API api = ApiClient.getInstance().getApi();
        // The fallbacks are -1 for the id and the text "null" for the token. An id of 0 or less is
        // looked up again on every call, while a non-empty token is kept.
        if (userId <= 0) userId = getSharedPreferences("cook", MODE_PRIVATE).getInt("idumy", -1);
        if (userToken == null || userToken.isEmpty()) {
            userToken = getSharedPreferences("cook", MODE_PRIVATE).getString("cooktock", "null");
        }

        call = api.get_user_foolow(userId, "sar", userToken, idu_he_or_my, offset, getPackageName(), Build.VERSION.SDK_INT);
        call.enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                // The first page goes into users, which the adapter already holds, and later pages
                // go through addItems. For example, with 20 users loaded, the next request uses
                // offset 20.
                if (offset == 0) {
                    if (response.body() != null && !response.body().isEmpty()) {
                        users.addAll(response.body());
                        adapter.f();
                    }
                } else {
                    if (response.body() != null && !response.body().isEmpty()) {
                        adapter.addItems(response.body());
                    }
                }
                // Cleared even when the body is null or empty, so that scrolling can ask again.
                loading = false;

            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                loading = false;
                Toast.makeText(MyProfile.this, "خظا في الاتصال", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howlike);

        recyclerView = (RecyclerView) findViewById(R.id.howlikerecyclerview);
        TextView tiltletop = (TextView) findViewById(R.id.howliketitletop);
        ImageView back = (ImageView) findViewById(R.id.howlikeback);
        Toolbar toolbar = (Toolbar) findViewById(R.id.howliketoolbar);
        setSupportActionBar(toolbar);
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        final Intent intent = getIntent();
        final int idu_he_or_my = intent.getIntExtra("idu_he_or_my", 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setTitle("");
        String subTitle = "المتابعين";
        tiltletop.setText(subTitle);
        adapter = new UserAdapter(users, this);
        recyclerView.setAdapter(adapter);
        adapter.f();
        loading = false;
        loadUsers(0, idu_he_or_my);
        recyclerView.j(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This runs on every scroll state change; the loading check stops repeated events
                // from sending duplicate requests for the same offset.
                if (layoutManager.s1() == adapter.b() - 1) {
                    if (!loading) {
                        loading = true;
                        loadUsers(users.size(), idu_he_or_my);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending request; the field is cleared whether or not a call existed.
        super.onDestroy();
        if (null != call) {
            call.cancel();
        }
        call = null;
    }
}
