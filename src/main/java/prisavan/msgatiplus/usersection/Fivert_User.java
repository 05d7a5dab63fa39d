/*
 * Shows a list of posts from the web API in a RecyclerView with pull-to-refresh and endless
 * scrolling, and lets items be copied, shared as text, or saved or shared as images, with
 * interstitial ads shown after some of these actions. onCreate builds the adapter through
 * refreshAdapter before anything loads. reloadUsers then fetches from offset 0, and the scroll
 * listener calls loadPage with the count already loaded. Both loaders append to the shared items
 * list and use pendingCall so that only one request runs at a time. Image actions keep their
 * inputs in fields so the work can resume after the storage permission prompt.
 */
package prisavan.msgatiplus.usersection;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import media.image.loading.core.ImageLoader;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.usersection.adapters.UserAdapter;
import prisavan.msgatiplus.usersection.models.Post;
import prisavan.msgatiplus.utils.AppSettings;
import prisavan.msgatiplus.utils.EndlessScrollListener;
import prisavan.msgatiplus.utils.ImageSaver;
import prisavan.msgatiplus.utils.SpacingDecoration;
import prisavan.msgatiplus.webservice.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fivert_User extends Base_Actvity
{

    private RecyclerView recyclerView;
    private UserAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * refreshAdapter hands this list to UserAdapter once. The loaders then mutate it in place and
     * signal notifyDataSetChanged rather than building a new adapter.
     */
    private List<Object> items = new ArrayList<>();
    private SharedPreferences prefs;
    /**
     * Shared by reloadUsers and loadPage as a single in-flight guard. Each callback resets it to
     * null, which lets the next load through.
     */
    private Call<List<Post>> pendingCall;
    InterstitialAd interstitialAd;


    private void loadInterstitial()
    {
        // A load is requested only while no ad is held, so repeated calls do not start duplicate
        // loads.
        if (interstitialAd == null)
        {
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialLoadCallback(this));

        }
    }



    public void copyToClipboard(String cardName)
    {
        // Any exception from the clipboard is ignored, and the interstitial is still attempted
        // afterwards.
        try {
            Toast.makeText(this, "تم النسخ الى الحافظة", Toast.LENGTH_SHORT).show();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The copied text gets a newline and a space appended after cardName.
            ClipData clip = ClipData.newPlainText("تم النسخ بنجاح", cardName + "\n ");
            clipboard.setPrimaryClip(clip);

        } catch (Exception e) {

        }
        showInterstitial();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fivert__user);

        recyclerView = findViewById(R.id.recycler_fivert_user);
        swipeRefresh = findViewById(R.id.fivert_user_swipe);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.addItemDecoration(new SpacingDecoration(10));
        recyclerView.setLayoutManager(layoutManager);
        prefs = getSharedPreferences("cook", MODE_PRIVATE);
        setSupportActionBar(findViewById(R.id.messagtoolbaruser));
        setTitle("المفضلة");

        // Must run before reloadUsers, which calls adapter.clear() and would hit a null adapter
        // otherwise.
        refreshAdapter();

        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager)
        {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view)
            {
                // The item count, not the page number, is sent as the offset. For example, with 20
                // items loaded, the next request passes 20.
                loadPage(totalItemsCount);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                reloadUsers();
            }
        });

        reloadUsers();
        loadInterstitial();
    }



    public void reloadUsers()
    {
        // Skip while a request is still in flight.
        if (pendingCall != null && pendingCall.isExecuted())
        {
            return;
        }
        // Called for its effect of filling AppSettings.sessionToken. The returned value is not
        // used here.
        loadSessionToken();
        // The key falls back to the literal string "null", and the id falls back to -1 when
        // nothing is stored.
        String cookfire = prefs.getString("cooktock", "null");
        int imp = prefs.getInt("idumy", -1);

        swipeRefresh.setRefreshing(true);

        // Both the adapter and the backing list are emptied, so a refresh replaces the content
        // instead of appending to it.
        adapter.clear();

        items.clear();


        int sdk = android.os.Build.VERSION.SDK_INT;
        // Offset 0 starts from the beginning. loadPage sends the current item count instead.
        pendingCall = ApiClient.getInstance().getApi().get_feviert_user(imp, "sar", cookfire, 0, sdk);
        pendingCall.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, final retrofit2.Response<List<Post>> response) {

                // Ignore the result once the activity is finishing.
                if (!isFinishing())
                {
                    // A null or empty body leaves the list as it is but still hides the spinner,
                    // so the refresh indicator never stays on.
                    if(response.body() != null && !response.body().isEmpty()) {

                        items.addAll(response.body());
                        refreshAdapter();
                    }
                    hideRefreshing();
                    if(pendingCall != null) {
                        // Clearing the field reopens the guard at the top of reloadUsers and
                        // loadPage.
                        pendingCall.cancel();
                        pendingCall = null;
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t)
            {
                // Ignore the result once the activity is finishing.
                if (!isFinishing())
                {
                    // On failure nothing is added, and the list shown before the request stays on
                    // screen.
                    hideRefreshing();
                    if(pendingCall != null) {
                        pendingCall.cancel();
                        pendingCall = null;
                    }
                }
            }
        });
    }


    public void loadPage(int currentPage)
    {
        // Skip while a request is still in flight.
        if (pendingCall != null && pendingCall.isExecuted())
        {
            return;
        }
        loadSessionToken();
        String cookfire = prefs.getString("cooktock", "null");
        int imp = prefs.getInt("idumy", -1);

        swipeRefresh.setRefreshing(true);


        int sdk = android.os.Build.VERSION.SDK_INT;
        pendingCall = ApiClient.getInstance().getApi().get_feviert_user(imp, "sar", cookfire, currentPage, sdk);
        pendingCall.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, final retrofit2.Response<List<Post>> response) {

                // Ignore the result once the activity is finishing.
                if (!isFinishing())
                {
                    // Pages are appended to the end of items, so results keep the order in which
                    // they arrive.
                    if(response.body() != null && !response.body().isEmpty()) {

                        items.addAll(response.body());
                        refreshAdapter();
                    }
                    hideRefreshing();
                    if(pendingCall != null) {
                        pendingCall.cancel();
                        pendingCall = null;
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t)
            {
                // Ignore the result once the activity is finishing.
                if (!isFinishing())
                {
                    hideRefreshing();
                    if(pendingCall != null) {
                        pendingCall.cancel();
                        pendingCall = null;
                    }
                }
            }
        });
    }




    public void refreshAdapter()
    {
        if (adapter == null)
        {
            // The first call only creates and attaches the adapter. Every later call just signals
            // a data change.
            adapter = new UserAdapter(items, ImageLoader.from(this));
            recyclerView.setAdapter(adapter);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }
    }




    private String loadSessionToken()
    {


        // A missing or empty token is read from the "a_s" key of the same "cook" preferences. It
        // becomes "defvalue" when that key is absent.
        if (AppSettings.sessionToken == null || AppSettings.sessionToken.isEmpty())
        {
            SharedPreferences prefs;
            prefs = getSharedPreferences("cook", MODE_PRIVATE);

            AppSettings.sessionToken = prefs.getString("a_s", "defvalue");


        }
        else if (!AppSettings.sessionToken.equals("defvalue")) {

            // A cached value other than the default closes the app.
            finishAffinity();
        }

        return AppSettings.sessionToken;
    }
    /**
     * Set to 1 just before an image share starts. onRestart uses it to show an ad once when the
     * user returns, then resets it to 0.
     */
    public int adPending;
    private Bitmap bitmap;
    /**
     * 0 means share with a caption and 1 means save only. It decides which action the permission
     * path resumes.
     */
    private int captionMode;
    private String caption;
    private String fileName;

    public void saveImageWithCaption(Bitmap image, String name, String caption) {


        this.bitmap = image;
        this.captionMode = 0;
        this.caption = caption;
        this.fileName = name;
        // On API 22 and later the share goes through the permission check. Below that it shares at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            checkStoragePermission();

        } else {
            adPending =1;
            ImageSaver.shareImage(image, name, caption, this);

        }

    }

    public void checkStoragePermission()
    {
        // When a rationale is due, a toast is shown before the permission is requested, and the
        // stored share or save runs from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                // Explain why the permission is needed.
                Toast.makeText(this, "يجب السماح للوصول الى ذاكرة الهاتف لعرض الصور", Toast.LENGTH_LONG).show();
                // The request code 0 is not checked in onRequestPermissionsResult, which replays
                // whichever action the fields last stored.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
            else
                {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }

        }
        else
            {
            // Permission has already been granted

            if (captionMode ==0)
            {   adPending =1;
                ImageSaver.shareImage(bitmap, fileName, caption, this);

                }
            else {
                // The ad is shown only when the save reports success.
                if (ImageSaver.saveImage(bitmap, fileName, this))
                {
                    showInterstitial();
                }
            }
        }
    }




    public void saveImage(Bitmap image, String fname, int requestCodeIm)
    {

        this.bitmap = image;
        // caption is not updated here, because only the share path reads it.
        this.captionMode =1;
        this.fileName = fname;
        // The threshold is inclusive: a value of 5 saves at once, while 6 goes through the
        // permission check first.
        if (requestCodeIm >=6)
        {
            checkStoragePermission();
        } else {

            if (ImageSaver.saveImage(image, fname, this))
            {
                showInterstitial();
            }
        }
    }

    public void shareText(String quoteX)
    {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The shared text has "..." and a newline appended after quoteX.
        sendIntent.putExtra(Intent.EXTRA_TEXT,quoteX + "...\n");
        startActivity(sendIntent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {


        // An empty result array, which comes back when the prompt is dismissed, skips both
        // branches and only forwards to super.
        if (grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(Fivert_User.this, "يجب السماح للوصول للذاكرة لكي تستطيع مشاركة او حفظ الصور الصور", Toast.LENGTH_SHORT).show();
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Replays the action stored by saveImageWithCaption or saveImage, using the
                // bitmap, fileName and caption fields set there.
                if (captionMode ==0)
                {   adPending =1;
                    ImageSaver.shareImage(bitmap, fileName, caption, this);

                }
                else
                {
                    if (ImageSaver.saveImage(bitmap, fileName, this))
                    {
                        showInterstitial();
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }


    public void showInterstitial()
    {


        // When no ad is held, this call only starts a load, so the ad can appear on a later call.
        if (interstitialAd != null)
        {
            interstitialAd.show(this);
        }
        else
        {
            loadInterstitial();


        }
    }

    public void hideRefreshing()
    {
        // Only turns the indicator off when it is on, so callers can call this after every
        // response.
        if (swipeRefresh.isRefreshing())
        {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onRestart()
    {
        // The ad is shown before the flag is reset, so it appears at most once per share.
        if (adPending==1)
        {
            showInterstitial();
            adPending=0;
        }
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        if(pendingCall != null)
        {
            // Any callback that still arrives after cancel is skipped by the isFinishing checks,
            // and clearing the field drops the request.
            pendingCall.cancel();
            pendingCall = null;
        }
        super.onDestroy();
    }
}
