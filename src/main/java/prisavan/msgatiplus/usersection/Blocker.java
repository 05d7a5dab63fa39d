/*
 * Fetches the signed-in user's block list from the web service once, in onCreate, and shows it as
 * a single-column list. The request uses the user id and token stored in the "cook" preferences.
 * Its Call is kept in blockCall so that onDestroy can cancel it. The back icon goes through
 * closeScreen, which finishes at once when interstitialAd is null and otherwise passes the
 * activity to interstitialAd.d.
 */
package prisavan.msgatiplus.usersection;

import android.os.Build;
import android.os.Bundle;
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
import prisavan.msgatiplus.usersection.adapters.BlockListAdapter;
import prisavan.msgatiplus.usersection.models.BlockedUser;
import prisavan.msgatiplus.webservice.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Blocker extends Base_Actvity {
    /**
     * Filled only once, in the response callback, and then handed to the adapter that is created
     * there.
     */
    private List<BlockedUser> blockList = new ArrayList();
    private BlockListAdapter adapter;
    private Call<List<BlockedUser>> blockCall;

    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocker);
        recyclerView=findViewById(R.id.bloack_recyclerview);
        TextView textViewtitel=findViewById(R.id.bloack_titletop);
        ImageView imageViewback=findViewById(R.id.bloack_back);
        android.view.View view = findViewById(R.id.bloack_toolbar);
        setSupportActionBar((Toolbar)view);
        // A span count of 1 puts one item in each row.
        GridLayoutManager layoutManager=new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(layoutManager);
        imageViewback.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                closeScreen();
            }
        });
        setTitle("");
        textViewtitel.setText("قائمة الحظر");
        // An ad load starts only while the field is still null, and BlockerAdListener receives
        // this activity.
        if (interstitialAd == null) {
            com.google.android.gms.ads.w.a.a(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    d.a.a.a.a.t(), new BlockerAdListener(this));
        }
        // If the preferences are missing, the id falls back to -1 and the token to "0", so the
        // request is still sent even without a stored login.
        blockCall=ApiClient.getInstance().getService().getmy_bloack(getSharedPreferences("cook",MODE_PRIVATE).getInt("idumy",-1), "sar",
                getSharedPreferences("cook",MODE_PRIVATE).getString("cooktock","0"),getPackageName(), Build.VERSION.SDK_INT);
        blockCall.enqueue(new Callback<List<BlockedUser>>() {
            @Override
            public void onResponse(Call<List<BlockedUser>> call, Response<List<BlockedUser>> response) {
                List<BlockedUser> listblocks=response.body();
                // A null body, such as one from an unsuccessful HTTP status, leaves the list empty
                // and shows no message.
                if (listblocks!=null){
                    blockList.addAll(listblocks);
                    adapter =new BlockListAdapter(blockList,Blocker.this);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<BlockedUser>> call, Throwable t) {
                // A cancellation from onDestroy also arrives here, and returning early keeps a
                // toast from appearing for a screen that has closed.
                if (call.isCanceled()) return;
                Toast.makeText(Blocker.this,getString(R.string.error_connection) +t.toString(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    com.google.android.gms.ads.w.a interstitialAd;

    public void closeScreen() {
        com.google.android.gms.ads.w.a ad = interstitialAd;
        if (ad == null) {
            finish();
        } else {
            ad.d(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending callback from reaching onResponse after the activity is
        // gone. Clearing the field makes a second pass through here do nothing.
        if (blockCall != null) {
            blockCall.cancel();
            blockCall = null;
        }
        super.onDestroy();
    }
}
