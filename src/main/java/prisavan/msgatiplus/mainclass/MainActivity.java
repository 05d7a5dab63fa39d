/*
 * Runs the app's home screen, which is a grid of categories that switches in place to a paged list
 * of one category's messages, with a drawer, bottom buttons and ads around it. currentCategory is
 * 0 on the home grid and holds the open category id otherwise; back press, swipe refresh and
 * scroll paging all branch on it. Message lists come from MessageRepository or from the ApiClient
 * service, and an AdPlaceholder row is added after the first message of each block of ten before
 * the adapter gets them. At most one network request is tracked in pendingCall, and each new
 * fetch, back press or destroy cancels it. Image saves store their arguments in fields so that the
 * permission callback can finish them.
 */
package prisavan.msgatiplus.mainclass;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.Privacypolicy;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.ThemedDialog;
import prisavan.msgatiplus.ads.AdHelper;
import prisavan.msgatiplus.database.MessageRepository;
import prisavan.msgatiplus.mainclass.adapter.MessageAdapter2;
import prisavan.msgatiplus.util.AppSettings;
import prisavan.msgatiplus.util.ImageSaver;
import prisavan.msgatiplus.util.NetworkChecker;
import prisavan.msgatiplus.util.SpacingDecoration;
import prisavan.msgatiplus.usersection.Mainusercaty;
import prisavan.msgatiplus.usersection.items.AdPlaceholder;
import prisavan.msgatiplus.webservice.ApiClient;
import prisavan.msgatiplus.webservice.GlideImageRequest;
import support.ads.request.builder.AdRequestFactory;
import support.image.glide.loading.ImageLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends Base_Actvity implements
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Held in a field so onDestroy can dismiss the rating dialog if it is still showing.
     */
    private Dialog starDialog;

    MessageRepository messageStore;
    /**
     * Screen width in pixels, read once in onCreate; 500 or less gives one grid column, more gives
     * two.
     */
    private int screenWidth;
    private RecyclerView recyclerView;
    private GridLayoutManager gridManager;
    private FrameLayout adContainer;
    private SwipeRefreshLayout swipeRefresh;
    public List<Category> categories;
    List<Object> displayItems = new ArrayList<>();
    MessageAdapter2 adapter;
    private int startCount;
    private Bitmap pendingBitmap;
    /**
     * The one in-flight message request; a new fetch, a back press to home and onDestroy cancel
     * it.
     */
    private Call<List<Message2>> pendingCall;
    private String categoryTitle;
    /**
     * saveMode 0 saves pendingBitmap to storage and any other value shares it; saveMode and
     * categoryId are both set by the methods below.
     */
    private int saveMode, categoryId;
    private String pendingPath, pendingName;
    /**
     * 0 means the category grid is shown; any other value is the id of the open category.
     */
    private int currentCategory = 0;
    /**
     * categoryPosition indexes categories so a fetch can update that category's counts; adPending
     * set to 1 makes the next onRestart show an interstitial.
     */
    public int categoryPosition, adPending;
    /**
     * Set to 1 when CatySection is opened, so onRestart reloads the category list from the store.
     */
    private int categoryPicked = 0;
    InterstitialAd interstitialAd;
    String themeName;

    /**
     * Fetches the next page for the open category and appends it. The offset is the number of
     * messages already shown, so ad rows are not counted.
     */
    static void loadMoreMessages(MainActivity ma) {
        // Only Message2 rows are counted, so ad rows don't shift the offset: 20 messages shown
        // with 2 ad slots gives offset 20, not 22.
        int shown = 0;
        for (Object row : ma.adapter.items) {
            if (row instanceof Message2) {
                shown++;
            }
        }
        // The offset is counted on each call, so calling this twice before the adapter grows asks
        // for the same page twice.
        List<Message2> newItems = ma.messageStore.getMessages(ma.currentCategory,
                shown,
                ma.categoryTitle);
        List<Object> combined = new ArrayList<>();
        // One placeholder object fills every ad slot in the page.
        AdPlaceholder adPlaceholder = new AdPlaceholder();
        // An ad slot follows the first message of every block of ten
        for (int z = 0; z < newItems.size(); z++) {
            // z starts again at 0 for each page, so the ad pattern counts from the start of the
            // new page and not from the list start.
            if (z % 10 == 1) {
                combined.add(adPlaceholder);
            }
            combined.add(newItems.get(z));
        }
        // Appends to the adapter's current rows; showMessages replaces them instead.
        ma.adapter.appendItems(combined);
    }

    final void loadInterstitialAd() {
        // Only starts a load while no ad is held, so repeated calls don't stack requests.
        if (interstitialAd == null) {
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    AdRequestFactory.create(), new MainAdLoadListener(this));
        }
    }

    public void openCategory(int id, String title, int gridPosition) {
        // Every category open first tries to show an interstitial, or starts loading one if none
        // is ready.
        showInterstitial();
        final SharedPreferences appPrefs = getSharedPreferences("all", 0);
        // The topic flag is only written when the subscription task succeeds, so a failed
        // subscribe is tried again on the next open.
        if (!appPrefs.getBoolean("topic_msgatiplus", false)) {
            try {
                FirebaseMessaging.getInstance().subscribeToTopic("msgatiplus")
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> resultTask) {
                                // Skips the write if the activity is finishing by the time the
                                // task completes.
                                if (!isFinishing() && resultTask.isSuccessful()) {
                                    appPrefs.edit().putBoolean("topic_msgatiplus", true).apply();
                                }
                            }
                        });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        categoryTitle = title;
        setTitle(title);
        currentCategory = id;
        // currentCategory and categoryId both take the id; onBackPressed later sets
        // currentCategory back to 0 while categoryId keeps the last one.
        categoryId = id;
        categoryPosition = gridPosition;
        // Every id other than 26 is served from the local store; only 26 can trigger a server
        // fetch here.
        if (id != 26) {
            gridManager.setSpanCount(1);
            if (adapter != null) {
                // Loads from offset 0, so the list starts fresh, and the scroll moves back to the
                // top.
                List<Message2> cached = messageStore.getMessages(id, 0, title);
                showMessages(cached);
                gridManager.scrollToPosition(0);
            }
        } else {
            boolean connected = new NetworkChecker(this).isConnected();
            gridManager.setSpanCount(1);
            Date now = new Date();
            // Only the day of the month is compared: today the 5th against a stored 5 takes the
            // cached branch, while a stored 4 with a connection fetches.
            int dayOfMonth = Integer.parseInt(new SimpleDateFormat("dd").format(now));
            int savedDay = getSharedPreferences("all", 0)
                    .getInt("timeday", 0);
            // Daily messages are fetched from the server at most once per day
            if (dayOfMonth != savedDay && connected) {
                // Cancels any earlier request so its reply can't fill the list after this one was
                // started.
                if (pendingCall != null) {
                    pendingCall.cancel();
                }
                swipeRefresh.setRefreshing(true);
                // The adapter rows and displayItems are emptied before the request, so only the
                // spinner shows until DailyMessagesCallback handles the reply.
                adapter.items.clear();
                displayItems.clear();
                adapter.notifyDataSetChanged();
                pendingCall = ApiClient.getInstance().getApi()
                        .getmessages_alabrag(5, "sar", "tockan", id,
                                getPackageName(), Build.VERSION.SDK_INT);
                pendingCall.enqueue(new DailyMessagesCallback(this));
            } else if (adapter != null) {
                List<Message2> cached = messageStore.getMessages(id, 0, title);
                showMessages(cached);
            }
        }
    }

    public void saveImage(Bitmap bmp, String viewName, String filename) {
        // The arguments are kept in fields because, once permission is asked, the work ends in
        // onRequestPermissionsResult and not here.
        pendingBitmap = bmp;
        // saveImage always sets saveMode to 0, so its path below always saves and never shares.
        saveMode = 0;
        pendingPath = filename;
        pendingName = viewName;
        // From SDK 22 the write permission is checked first; below 22 the image is saved straight
        // away.
        if (Build.VERSION.SDK_INT >= 22) {
            if (androidx.core.content.a.a(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                // Request code 0; onRequestPermissionsResult ignores the code and reads the
                // pending fields.
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
            } else if (saveMode == 0) {
                ImageSaver.save(pendingBitmap, pendingName, pendingPath, this);
            } else if (ImageSaver.share(pendingBitmap, pendingName, this)) {
                showInterstitial();
            }
        } else {
            ImageSaver.save(bmp, viewName, filename, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Preferences file "all" holds the theme, counters, text sizes and token used across this
        // class.
        final SharedPreferences appPrefs = getSharedPreferences("all", 0);
        ImageView homePhoto = findViewById(R.id.main_photo);
        // Below SDK 22 the header image is fetched over plain http and from 22 over https;
        // card_happy shows while it loads and if it fails.
        String imgUrl = Build.VERSION.SDK_INT < 22 ? "http://www.appsite.example/images/myposts.png"
                : "https://www.appsite.example/images/myposts.png";
        RequestBuilder glideRequest = ImageLoader.with(this).m();
        glideRequest.load(imgUrl);
        ((GlideImageRequest) glideRequest).placeholder(R.drawable.card_happy)
                .error(R.drawable.card_happy).into(homePhoto);
        // Kept so onResume can compare it with the stored theme and recreate the activity after a
        // theme change.
        themeName = appPrefs.getString("theme_plus", "AppTheme_Light");
        categories = new ArrayList<>();
        Toolbar topBar = findViewById(R.id.toolbar);
        setSupportActionBar(topBar);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.z0(true);
        int itemMargin = getResources().getDimensionPixelSize(R.dimen.item_caty_layoyt_margen);
        final SharedPreferences.Editor prefEditor = appPrefs.edit();
        adContainer = findViewById(R.id.linearlayoutmain);
        startCount = 0;
        TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(R.attr.content_layout_top_text_color, tv, true);
        topBar.e0(tv.data);
        swipeRefresh = findViewById(R.id.swipe_container);
        LinearLayout homeBtn = findViewById(R.id.homemain);
        LinearLayout newBtn = findViewById(R.id.newsmain);
        LinearLayout vipBtn = findViewById(R.id.vipmain);
        LinearLayout favBtn = findViewById(R.id.favertmain);
        TextView accountTitle = findViewById(R.id.useridtitle);
        recyclerView.A0(null);
        Animation blinkAnim = AnimationUtils.loadAnimation(this, R.anim.sheck);
        homePhoto.startAnimation(blinkAnim);
        setTitle("الرئيسي");
        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        screenWidth = screenSize.x;
        // Each onCreate adds one to the stored launch count; onBackPressed asks for a rating once
        // it passes 3.
        AppSettings.launchCount = appPrefs.getInt("logint", 0) + 1;
        prefEditor.putInt("logint", AppSettings.launchCount);
        prefEditor.apply();
        // Display and mode settings are copied into static AppSettings fields so other screens can
        // read them without the preferences.
        AppSettings.textSize = appPrefs.getInt("textsize", 0);
        AppSettings.categoryTextSize = appPrefs.getInt("catytextsize", 0);
        AppSettings.rateSet = appPrefs.getInt("rete_set", 0);
        AppSettings.categoryOrder = appPrefs.getInt("ordercaty", 0);
        messageStore = new MessageRepository(this);
        AppSettings.internetMode = appPrefs.getInt("internt_mod", 0);
        accountTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserSection();
            }
        });
        int colCount;
        // Example: a 480 px wide screen gets one column and the short title text, and a 1080 px
        // screen gets two columns.
        if (screenWidth <= 500) {
            accountTitle.setText("المنصة");
            colCount = 1;
        } else {
            colCount = 2;
        }
        gridManager = new GridLayoutManager(this, colCount);
        recyclerView.h(new SpacingDecoration(itemMargin));
        recyclerView.setLayoutManager(gridManager);
        setTitle("");
        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserSection();
            }
        });
        vipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Vip.class));
            }
        });
        newBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NewMessage.class));
            }
        });
        favBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favorites screen only opens when the store has at least one favorite;
                // otherwise a toast is shown.
                if (messageStore.getFavoriteCount() == 0) {
                    Toast.makeText(MainActivity.this, "المفضلة فارغة", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(MainActivity.this, Fivert.class));
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // On the home grid there is nothing to refresh, so the spinner is just stopped.
                if (currentCategory == 0) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    // Uses categoryId, the last category opened, to fetch fresh messages from the
                    // server.
                    loadMessages(categoryId);
                }
            }
        });
        // Banner and interstitial loads are done from this handler's callback, so they run after
        // onCreate returns.
        Handler h = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                AdHelper.loadBanner(adContainer, MainActivity.this, "YOUR_BANNER_AD_UNIT_ID");
                loadInterstitialAd();
                return false;
            }
        });
        // 1000 is the message code and not a delay; the message is handled on the next pass of the
        // main looper.
        h.sendEmptyMessage(1000);
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, topBar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.a(toggle);
        toggle.syncState();
        NavigationView navView = findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);
        navView.k(null);
        setTitle("الرئيسي");
        // Fills categories from the store only if the list is empty.
        loadCategories();
        if (adapter == null) {
            // displayItems starts as the category rows; the adapter is built around this same
            // list, which later fetches clear and refill.
            displayItems.addAll(categories);
            adapter = new MessageAdapter2(displayItems, this,
                    ImageLoader.with(this));
        }
        // gridManager was already built above, so this and the next check only act if it was not.
        if (gridManager == null) {
            if (screenWidth <= 500) {
                gridManager = new GridLayoutManager(this, 1);
            } else {
                gridManager = new GridLayoutManager(this, 2);
            }
        }
        if (recyclerView.getLayoutManager() == null || recyclerView.getLayoutManager() != gridManager) {
            recyclerView.setLayoutManager(gridManager);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.j(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Paging runs only while a category is open and its list is not empty, and calls
                // loadMoreMessages when the compared position is the adapter's last index.
                if (currentCategory != 0 && displayItems != null) {
                    if (!displayItems.isEmpty() && gridManager != null &&
                            gridManager.s1() == adapter.getItemCount() - 1 &&
                            adapter != null && adapter.items != null) {
                        MainActivity.loadMoreMessages(MainActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Rows are cleared and the adapter notified before the lists are dropped.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        displayItems.clear();
        categories.clear();
        messageStore = null;
        // Cancelling makes Retrofit report the call as cancelled, which onFailure ignores.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        AdHelper.destroyBanner(adContainer);
        // A dialog still shown when its activity is destroyed leaks its window, so it is dismissed
        // first.
        if (starDialog != null && starDialog.isShowing()) {
            starDialog.dismiss();
        }
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    /**
     * Builds the same rows as loadMoreMessages but replaces the adapter content: 25 messages give
     * ad slots before indices 1, 11 and 21, so 28 rows in all.
     */
    private void showMessages(List<Message2> messages) {
        List<Object> combined = new ArrayList<>();
        AdPlaceholder adPlaceholder = new AdPlaceholder();
        for (int k = 0; k < messages.size(); k++) {
            if (k % 10 == 1) {
                combined.add(adPlaceholder);
            }
            combined.add(messages.get(k));
        }
        adapter.replaceItems(combined);
    }

    public void openUserSection() {
        // Without a connection only a toast is shown and no session fields are read.
        Boolean connected = new NetworkChecker(this).isConnected();
        if (connected) {
            SharedPreferences userPrefs = getSharedPreferences("cook", 0);
            // Session values are copied into AppSettings for the user screens to read.
            AppSettings.cookieToken = userPrefs.getString("cooktock", "0");
            AppSettings.userId = userPrefs.getInt("idumy", -1);
            AppSettings.checkOk = userPrefs.getBoolean("checkok", true);
            userPrefs.getString("photoun", "default.jpg");
            AppSettings.photoUp = userPrefs.getString("photoup", "0");
            AppSettings.userName = userPrefs.getString("uname", "0");
            userPrefs.getString("info", "0");
            userPrefs.getString("photounb", "defaultback.jpg");
            userPrefs.getString("photoupb", "0");
            AppSettings.phoneBlocked = userPrefs.getBoolean("phone_block", false);
            Intent intent;
            // A valid stored session opens the user section directly
            if (!AppSettings.cookieToken.equals("null") && AppSettings.userId != 0 &&
                    AppSettings.userId > -1 && AppSettings.checkOk &&
                    !AppSettings.phoneBlocked) {
                // The extra mainactivty = 1 is only added for a valid session; otherwise
                // Mainusercaty opens with no extra.
                intent = new Intent(getApplicationContext(), Mainusercaty.class)
                        .putExtra("mainactivty", 1);
            } else {
                intent = new Intent(this, Mainusercaty.class);
            }
            startActivity(intent);
        } else {
            Toast.makeText(this, "تحقق من اتصال الانترنت", Toast.LENGTH_SHORT).show();
        }
    }

    public void loadMessages(final int categoryId) {
        // Cancels any earlier request so only the latest reply updates the list.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        Boolean connected = new NetworkChecker(this).isConnected();
        if (connected) {
            // The server offset comes from the store for this category.
            final int offset = messageStore.getOffset(categoryId);
            long nowSeconds = new Date().getTime() / 1000L;
            final SharedPreferences appPrefs = getSharedPreferences("all", 0);
            String token = appPrefs.getString("token", "0");
            final boolean tokenSent = appPrefs.getBoolean("token_sent", false);
            // Rows are cleared at once so the spinner shows on an empty list until the reply
            // comes.
            adapter.items.clear();
            displayItems.clear();
            adapter.notifyDataSetChanged();
            int flag;
            // With no saved token the value "0" is written back and token_sent is reset, so the
            // flag sent is 0.
            if (token.equals("0")) {
                SharedPreferences.Editor ed = appPrefs.edit();
                ed.putString("token", token);
                ed.putBoolean("token_sent", false);
                ed.apply();
                flag = 0;
            } else {
                flag = 1;
            }
            // The flag ends as 1 only when a token exists and was already marked sent; otherwise 0
            // goes to the server.
            if (!tokenSent) flag = 0;
            // Copied to a final local so the callback below can read it.
            final int sendFlag = flag;
            swipeRefresh.setRefreshing(true);
            String finalToken = token;
            pendingCall = ApiClient.getInstance().getApi()
                        .getmessages(offset, "sar", finalToken, "0",
                                sendFlag, categoryId, getPackageName(), Build.VERSION.SDK_INT);
            pendingCall.enqueue(new Callback<List<Message2>>() {
                    @Override
                    public void onResponse(Call<List<Message2>> call, Response<List<Message2>> response) {
                        // Replies that arrive while the activity is finishing are dropped.
                        if (!isFinishing()) {
                            List<Message2> fetched = response.body();
                            // A null or empty body shows the stored messages, but only if the user
                            // is still on the category that was asked for.
                            if (fetched == null || fetched.isEmpty()) {
                                if (currentCategory != 0 && categoryId == MainActivity.this.categoryId) {
                                    List<Message2> cached = messageStore.getMessages(categoryId, 0, categoryTitle);
                                    displayItems.addAll(cached);
                                }
                                adapter.items = displayItems;
                                adapter.notifyDataSetChanged();
                            } else {
                                SharedPreferences.Editor savePrefs = appPrefs.edit();
                                // After a reply with messages sent with flag 0, token_sent is set,
                                // so later requests send flag 1.
                                if (sendFlag == 0) {
                                    savePrefs.putBoolean("token_sent", true).apply();
                                }
                                if (fetched.size() > 0) {
                                    // New messages go into the store and the category count even
                                    // if the user has already left this category.
                                    messageStore.insertMessages(fetched);
                                    messageStore.updateCategoryCount(categoryId, fetched.size());
                                    // The list on screen only changes if this reply is for the
                                    // category still open.
                                    if (currentCategory != 0 && categoryId == MainActivity.this.categoryId) {
                                        // Fewer than 20 new messages puts the stored list in front
                                        // of them; 20 or more shows just the new batch.
                                        if (fetched.size() < 20) {
                                            List<Message2> cached = messageStore.getMessages(categoryId, 0, categoryTitle);
                                            displayItems.addAll(cached);
                                        }
                                        displayItems.addAll(fetched);
                                        // The new count is set to this batch's size and the total
                                        // grows by it: 12 new on a total of 100 gives new 12 and
                                        // total 112.
                                        if (categories != null && categoryPosition < categories.size()) {
                                            categories.get(categoryPosition).setNewCount(fetched.size());
                                            categories.get(categoryPosition).setMessageCount(fetched.size() + categories.get(categoryPosition).getMessageCount());
                                        }
                                        // The adapter's item list becomes displayItems itself, so
                                        // later clears of displayItems also empty the adapter.
                                        adapter.items = displayItems;
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (currentCategory != 0 && categoryId == MainActivity.this.categoryId) {
                                        List<Message2> cached = messageStore.getMessages(categoryId, 0, categoryTitle);
                                        displayItems.addAll(cached);
                                        displayItems.addAll(fetched);
                                    }
                                    adapter.items = displayItems;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // The spinner stops whenever the reply is handled before the activity
                            // finishes.
                            stopRefreshing();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Message2>> call, Throwable t) {
                        // Cancelled calls are skipped, so cancelling on back press or a new fetch
                        // doesn't refill the list.
                        if (!isFinishing() && currentCategory != 0 && !call.isCanceled()) {
                            stopRefreshing();
                            // After a network failure the stored messages for the category are
                            // shown.
                            List<Message2> cached = messageStore.getMessages(categoryId, 0,
                                    categoryTitle);
                            displayItems.addAll(cached);
                            adapter.items = displayItems;
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        } else {
            // With no connection no request is made; only the spinner is stopped.
            stopRefreshing();
        }
    }

    public void loadCategories() {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        if (categories.isEmpty()) {
            // The list is refilled only when empty; onRestart clears it first to force a reload.
            categories.addAll(messageStore.getCategories());
        }
    }

    public void restoreHomeLayout() {
        setTitle("الرئيسي");
        loadCategories();
        if (gridManager == null) {
            if (screenWidth <= 500) {
                gridManager = new GridLayoutManager(this, 1);
            } else {
                gridManager = new GridLayoutManager(this, 2);
            }
        } else if (gridManager.getSpanCount() == 1 && screenWidth > 500) {
            gridManager.setSpanCount(2);
        }
    }

    public void showInterstitial() {
        // With an ad ready it is shown; otherwise only a load is started and nothing shows this
        // time.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            loadInterstitialAd();
        }
    }

    public void stopRefreshing() {
        // Calling setRefreshing only when it is on avoids a needless update of the layout.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    @SuppressLint({"IntentReset"})
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        Intent act;
        if (id == R.id.catisctionitem) {
            // Marks that categories may change in CatySection, so onRestart reloads them from the
            // store.
            categoryPicked = 1;
            act = new Intent(this, CatySection.class);
            startActivity(act);
        } else if (id == R.id.favertdrw) {
            // Same rule as the favorites button: no favorites gives a toast instead of opening the
            // screen.
            if (messageStore.getFavoriteCount() == 0) {
                Toast.makeText(this, "المفضلة فارغة", Toast.LENGTH_SHORT).show();
            } else {
                act = new Intent(this, Fivert.class);
                startActivity(act);
            }
        } else {
            String msg;
            // Share sends plain text through the system chooser with ACTION_SEND.
            if (id == R.id.nav_share) {
                act = new Intent(android.content.Intent.ACTION_SEND);
                act.setType("text/plain");
                msg = "\ud83c\udf10   #حالات ومسجات :\n  \n\n\n" +
                        "حالات صور  ورسائل جميل ورائع ادعوك لتحميلة  " +
                        ":\nhttps://play.google.com/store/apps/details?id=example.messages\n";
                act.putExtra(android.content.Intent.EXTRA_TEXT, msg);
                startActivity(act);
            } else if (id == R.id.nav_send) {
                act = new Intent(android.content.Intent.ACTION_SEND);
                act.setData(Uri.parse("message/rfc822"));
                // setType after setData clears the data, so the intent carries just the type and
                // the extras.
                act.setType("message/rfc822");
                act.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{"support@appsite.example"});
                act.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                msg = "رسالتي هي :-";
                act.putExtra(android.content.Intent.EXTRA_TEXT, msg);
                startActivity(act);
            } else if (id == R.id.settingdrawer) {
                act = new Intent(this, SettingActive.class);
                startActivity(act);
            } else if (id == R.id.privacypolicyid) {
                act = new Intent(this, Privacypolicy.class);
                startActivity(act);
            }
        }
        // Every item closes the drawer and the method reports the selection as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(8388611);
        return true;
    }

    /**
     * Same check as the favorites button in onCreate.
     */
    public void fevrt(View view) {
        if (messageStore.getFavoriteCount() == 0) {
            Toast.makeText(this, "المفضلة فارغة", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, Fivert.class));
        }
    }

    public void fevrtff(View view) {
        startActivity(new Intent(this, Vip.class));
    }

    public void hommcleak(View view) {
        openUserSection();
    }

    public void newimg(View view) {
        startActivity(new Intent(this, NewMessage.class));
    }

    @Override
    public void onBackPressed() {
        // At home, back first cancels any request; in a category it returns to the grid instead of
        // leaving.
        if (currentCategory == 0) {
            if (pendingCall != null) {
                pendingCall.cancel();
            }
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.p(8388611)) {
                drawer.closeDrawer(8388611);
            } else if (AppSettings.launchCount <= 3 || AppSettings.rateSet != 0) {
                finish();
            } else {
                // Ask for a rating before leaving, once the app was opened a few times
                starDialog = new Dialog(this);
                starDialog.requestWindowFeature(1);
                starDialog.setContentView(R.layout.activity_star);
                TextView starBtn = starDialog.findViewById(R.id.retestar);
                TextView rememBtn = starDialog.findViewById(R.id.remembertext);
                TextView nowBtn = starDialog.findViewById(R.id.retestaryes);
                // Dismissing only closes the dialog; the activity stays open.
                rememBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        starDialog.dismiss();
                    }
                });
                nowBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        starDialog.dismiss();
                        ThemedDialog themedDialog;
                        // The follow-up dialog takes its style from the theme name read in
                        // onCreate, with the dark style for any other name.
                        if (themeName.equals("AppTheme_Light")) {
                            themedDialog = new ThemedDialog(
                                    MainActivity.this, R.style.AppTheme_Light_Dialog);
                        } else if (themeName.equals("AppTheme_Girl")) {
                            themedDialog = new ThemedDialog(
                                    MainActivity.this, R.style.AppTheme_Girl_Dilog);
                        } else {
                            themedDialog = new ThemedDialog(
                                    MainActivity.this, R.style.AppTheme_Dark_delog);
                        }
                        themedDialog.show();
                    }
                });
                // This button finishes the activity.
                starBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                Animation blink = AnimationUtils.loadAnimation(
                        this, R.anim.sheck);
                nowBtn.setAnimation(blink);
                blink.setRepeatCount(0);
                // The dialog is only shown while the activity is not finishing.
                if (!isFinishing()) {
                    starDialog.show();
                }
            }
        } else {
            // Setting 0 here ends paging and refresh for the category before the grid is restored.
            currentCategory = 0;
            stopRefreshing();
            // Layout is suppressed while the grid manager and the rows change, then turned back
            // on.
            recyclerView.suppressLayout(true);
            if (pendingCall != null) {
                pendingCall.cancel();
            }
            restoreHomeLayout();
            adapter.showCategories(categories);
            recyclerView.suppressLayout(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The two checks are separate ifs; every item is also passed to the superclass.
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingActive.class));
        }
        if (id == R.id.searchmain) {
            startActivity(new Intent(this, SearchMessage.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // A denied or empty result only shows a toast; the pending image is left in the fields.
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            Toast.makeText(this, "يجب السماح للوصول للذاكرة لكي تستطيع مشاركة" +
                    " او حفظ الصور الصور", Toast.LENGTH_SHORT).show();
        } else {
            // With permission granted the pending save or share runs; a share that succeeds also
            // shows an interstitial.
            if (saveMode == 0) {
                ImageSaver.save(pendingBitmap, pendingName, pendingPath, this);
            } else if (ImageSaver.share(pendingBitmap, pendingName, this)) {
                showInterstitial();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        // adPending is reset before showing, so one flag gives one interstitial.
        if (adPending == 1) {
            adPending = 0;
            showInterstitial();
        }
        if (categoryPicked != 0) {
            categoryPicked = 0;
            // Clearing first makes loadCategories read the store again; the grid is only refreshed
            // when it is the visible view.
            categories.clear();
            loadCategories();
            if (currentCategory == 0) {
                restoreHomeLayout();
                adapter.showCategories(categories);
            }
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        SharedPreferences appPrefs = getSharedPreferences("all", 0);
        String currentTheme = appPrefs.getString("theme_plus", "AppTheme_Light");
        // The stored theme differs from the one read in onCreate, so the activity is rebuilt to
        // apply it.
        if (!currentTheme.equals(themeName)) {
            recreate();
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        // startCount goes from 0 to 1 on the first start and stays there.
        if (startCount == 0) {
            startCount++;
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void reteappyes(View view) {
        String pkg = getPackageName();
        try {
            // Storing rete_set as 1 and setting AppSettings.rateSet makes onBackPressed finish
            // directly from then on.
            getSharedPreferences("all", 0)
                    .edit().putInt("rete_set", 1).apply();
            AppSettings.rateSet = 1;
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
        }
        Toast.makeText(this, "شكرا لتقييمك",
                Toast.LENGTH_SHORT).show();
    }
}
