/*
 * Lists users tied to an item id passed in the intent extra "idm", shown in a one-column grid. The
 * subtitle depends on idm: a non-zero value picks one label, and zero, which is also the default
 * when the extra is absent, picks the other. One request is sent at offset 0 with the stored user
 * id and token, and its result is handled by HowlikeCallback, which is given this activity. The
 * adapter starts out on the empty users list.
 */
package prisavan.msgatiplus.usersection;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.s.AppSettings;
import prisavan.msgatiplus.s.ImageSaver;
import prisavan.msgatiplus.webservice.ApiClient;
import prisavan.msgatiplus.usersection.a.UserListAdapter;
import prisavan.msgatiplus.usersection.x.User;

public class Howlike extends Base_Actvity {

    private RecyclerView recyclerView;
    UserListAdapter adapter;
    /**
     * This list is given to the adapter when it is created; no code in this class adds to it.
     */
    ArrayList<User> users = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howlike);
        recyclerView =(RecyclerView) findViewById(R.id.howlikerecyclerview);
        TextView tiltletop = (TextView) findViewById(R.id.howliketitletop);
        ImageView back =(ImageView ) findViewById(R.id.howlikeback);
        Toolbar toolbar = ( Toolbar ) findViewById( R.id.howliketoolbar);
        setSupportActionBar(toolbar);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        final Intent i = getIntent();
        final String titleuser = i.getStringExtra("titleuser");
        // Is 0 when the extra is missing, and 0 also selects the second subtitle.
        final int idm=i.getIntExtra("idm",0);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

        setTitle("");
        String subTitle;
        if (idm!=0) {
            subTitle = "الاشخاص المتفاعلين";
        }else
           subTitle="المتابعين";
        tiltletop.setText(subTitle);
        adapter = new UserListAdapter(users);
        recyclerView.setAdapter(adapter);
        adapter.f();

        if (AppSettings.sessionKey==null||AppSettings.sessionKey.isEmpty()) {
            AppSettings.sessionKey = getSharedPreferences("cook", 0).getString("a_s", "defvalue");
        }else {
            if (!AppSettings.sessionKey.equals("defvalue"))finishAffinity();
        }
        ImageSaver.setup(this);

        // Reads the user id (default -1) and the token (default "0") from the "cook" preferences
        // on every call instead of from AppSettings. The offset is fixed at 0, so only the first
        // page is ever requested.
        ApiClient.getInstance().getApi().gethowlik(getSharedPreferences("cook",0).getInt("idumy",-1),
                "sar", getSharedPreferences("cook",0).getString("cooktock","0"),
                0,  idm, getPackageName(), Build.VERSION.SDK_INT).enqueue(new HowlikeCallback(Howlike.this));


    }
    }
