/*
 * Runs the main screen. It copies saved settings into MiscUtils static fields, gathers ad consent
 * on the first launch, sets up the toolbar, navigation drawer and category fragment, and on API 33
 * and later requests the notification permission. Drawer items go to onMenuItemSelected and
 * toolbar items to onOptionsItemSelected, which open other activities or share the app. onResume
 * compares the stored theme with the one read in onCreate and recreates the activity when they
 * differ.
 */
package prisavan.msgatiplus.Main_App;

import app.ui.ListenerHolder;

import app.ui.ConsentGatheringListener;

import app.ui.MessageHandlerCallback;

import app.db.migration.ListAdapterHelper;

import app.callbacks.CategoryPostsFragment;

import app.callbacks.CategoryListFragment;

import app.adapter.DispatchListener;

import result.PushPayload;

import app.navigation.MenuItemSelectListener;

import app.media.MediaUtils;

import app.messages.MiscUtils;

import drawer.DrawerHolder;

import prefs.PrefsManager;

import access.PermissionChecker;

import permission.PermissionHelper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.C_2;
import androidx.fragment.app.G_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.r_2;

import com.google.android.material.navigation.NavigationView;

import prisavan.msgatiplus.Ads_New.Ads_Banner_View;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Ads_New.GoogleMobileAdsConsentManager;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.Privacypolicy;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;

public class MainActivity extends Base_Actvity implements MenuItemSelectListener {

    public static final int initialValue = 0;
    public String themeName;
    public int startCount;
    public Dialog dialog;

    /**
     * Built as a field initializer, so it exists before onCreate runs; onCreate uses it to request
     * POST_NOTIFICATIONS.
     */
    public final PushPayload permissionLauncher=(PushPayload) z(new C_2(3),new ConsentGatheringListener( this));
    public int ExittAppMode;
    public String filePath;
    public String fileName;
    public Bitmap bitmap;
    public String mimeType;
    public FrameLayout main_banner;
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;




    /**
     * Fills R.id.CategoryMainActivity. A new CategoryListFragment is constructed only when the
     * lookup with its class name returns null, and that same name string is passed when it is
     * added. The posts check and the list check are independent, so both can run in one call.
     */
    public final void setupFragment(){

        G_2 fragmentManager = A();

        if (fragmentManager.C(CategoryPostsFragment.class.getName()) != null) {
            r_2 postsFragment = fragmentManager.C(CategoryPostsFragment.class.getName());

            a_2 fragmentTransaction = new a_2(fragmentManager);
            fragmentTransaction.j(postsFragment);
            fragmentTransaction.f();

        }

        if (fragmentManager.C(CategoryListFragment.class.getName()) != null) {
            r_2 catyFragment = fragmentManager.C(CategoryListFragment.class.getName());

            a_2 fragmentTransaction = new a_2(fragmentManager);
            fragmentTransaction.l(catyFragment);
            fragmentTransaction.f();

        } else {

            CategoryListFragment categoryListFragment = new CategoryListFragment();
            G_2 catyManager = A();

            a_2 catyTransaction = new a_2(catyManager);
            catyTransaction.g(R.id.CategoryMainActivity, categoryListFragment, CategoryListFragment.class.getName(), 1);
            catyTransaction.f();

        }

    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // A countFavorites of 0 shows a toast instead, so Fivert is only started when the count is
        // non-zero.
        if (id == R.id.five_newmessages) {
            if (ListAdapterHelper.getInstance(this).getRequestDao().countFavorites() == 0) {
                Toast.makeText(this, getResources().getString(R.string.empty_five_messag), 0).show();
            } else {
                startActivity(new Intent(this, Fivert.class));
            }
        } else if (id == R.id.shareappid) {
            // Plain-text share: the message body, the app page address and a newline are joined
            // into the EXTRA_TEXT extra.
            Intent intent = new Intent("android.intent.action.SEND");
            StringBuilder sb = new StringBuilder();
            sb.append("\ud83c\udf10   #حالات ومسجات :\n  \n\n\nحالات صور  ورسائل جميل ورائع ادعوك لتحميلة  :\n");
            sb.append("https://play.google.com/store/apps/details?id=prisavan.messages");
            sb.append("\n");

            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
            startActivity(intent);
        } else if (id == R.id.setting_activity) {
            startActivity(new Intent(this, SettingActive.class));
        } else if (id == R.id.privat_polect) {

            startActivity(new Intent(this, Privacypolicy.class));
        }

        ((DrawerLayout) findViewById(R.id.drawerLayoutMain)).d();
        return true;
    }


    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_main);






        SharedPreferences data = getSharedPreferences("all", 0);

        // makes sure PrefsManager.preferences is set before it is read
        PrefsManager.getInstance(this);
        // Kept so that onResume can tell whether the theme changed while this activity was in the
        // background.
        themeName = PrefsManager.preferences.getString("theme_plus", "AppTheme_Light");


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        E(toolbar);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.CategoryMainActivity);
        SharedPreferences.Editor edit = data.edit();




        main_banner = (FrameLayout) findViewById(R.id.main_banner);
        final int countLogin;

        countLogin = data.getInt("logint", 0);


        // consent is only gathered on the first launch
        if (countLogin == 0) {

            googleMobileAdsConsentManager =
                    GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
            googleMobileAdsConsentManager.gatherConsent(
                    MainActivity.this,
                    new ConsentGatheringListener(this));
            googleMobileAdsConsentManager.canRequestAds();
        }
        // The counter is stored one higher on each launch. On the third launch, 2 is read, 3 is
        // stored and MiscUtils.defaultCapacity becomes 3; apply writes in the background.
        int step2 = countLogin + 1;
        edit.putInt("logint", step2);


        edit.apply();

        MiscUtils.defaultCapacity =step2;
        

        // Each setting below goes into a static MiscUtils field, with 0 when the key is missing.
        // Fivert and NewMessage read minLength, taken from catytextsize, for their toolbar title
        // size.
        int fonst_gix = data.getInt("textsize", 0);
        MiscUtils.bufferSize=fonst_gix;
        

        int catynam_size = data.getInt("catytextsize", 0);
        MiscUtils.minLength=catynam_size;


        int mod_resate = data.getInt("rete_set", 0);
        MiscUtils.timeoutMillis=mod_resate;


        MiscUtils.retryCount = data.getInt("ordercaty", 0);


        int inter_mood = data.getInt("internt_mod", 0);
        MiscUtils.maxLength=inter_mood;



        // The notification subscription is started only when the stored token status is null.
        if (DB_Manager_User.DB_Manager(MainActivity.this).token_do().get_token_status()==null) {
            MediaUtils.subscribeNotifications(getApplicationContext(),null);
        }


        // The Handler is bound to the main thread's looper because onCreate runs there. Message
        // 1000 is queued now and handled by the MessageHandlerCallback built with 0 after onCreate
        // returns.
        final Handler handler = new Handler(new MessageHandlerCallback(0,this));
        handler.sendEmptyMessage(1000);



        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayoutMain);
        DrawerHolder drawerHolder = new DrawerHolder(this, drawerLayout, toolbar );
        drawerLayout.a(drawerHolder);
        drawerHolder.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);

        // A null tint list makes the menu icons draw in their own colors.
        navigationView.setItemIconTintList(null);
        TypedValue typedValue = new TypedValue();
        // The background comes from the themef2 attribute of the current theme and is resolved
        // once; a theme change is picked up because onResume recreates the activity.
        getTheme().resolveAttribute(R.attr.themef2, typedValue, true);

        navigationView.setBackgroundColor(typedValue.data);
       setupFragment();

        x().a(this,new ListenerHolder(this,2));



        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request. When the permission is missing, the rationale case only adds a toast, and the
        // launcher is called with the permission either way.
        if (Build.VERSION.SDK_INT >= 33) {

            if (PermissionChecker.checkPermission(this, "android.permission.POST_NOTIFICATIONS") !=0) {
            if (PermissionHelper.shouldShowRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                Toast.makeText(this, getResources().getString(R.string.notify_permis), 0).show();
                permissionLauncher.a("android.permission.POST_NOTIFICATIONS");
            } else {
                permissionLauncher.a("android.permission.POST_NOTIFICATIONS");

            }
        }}


    }




    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_act_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();
        // These are two separate ifs, and both fall through to the superclass call, so an
        // unmatched id gets the default handling.
        if (id == R.id.actionSeting) {
            startActivity(new Intent(this, SettingActive.class));

        }

        if (id == R.id.searchActiv) {
            startActivity(new Intent(this, SearchMessage.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public final void onDestroy() {

       
        Ads_Banner_View.remove_ads(main_banner);

        // A dialog still showing when the activity is destroyed is dismissed here, before
        // super.onDestroy.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
        Runtime.getRuntime().gc();
        super.onDestroy();



    }

    @Override
    public final void onPause() {

        Ads_Banner_View.onpasue(main_banner);


        super.onPause();
    }

    @Override
    public final void onResume() {

       Ads_Banner_View.onresume_ads(main_banner);



        String themeNew=getSharedPreferences("all", 0).getString("theme_plus", "AppTheme_Light");

        // the theme was changed in the settings
        if (!themeNew.equals(themeName)) {
            // recreate rebuilds the activity, so onCreate reads themeName again and rebuilds the
            // toolbar, drawer and fragments with the new theme.
            recreate();

        }

        super.onResume();

    }

    @Override
    public final void onStart() {
        // startCount moves from 0 to 1 on the first start and then stays at 1.
        if (startCount == initialValue) {

            startCount+=1;
        }
        super.onStart();
    }



    @Override
    public final void onRequestPermissionsResult(int i2, String[] strArr, int[] iArr) {
        // The bitmap is saved only on a grant whose first permission is WRITE_EXTERNAL_STORAGE.
        // Denials and other permissions pass straight to the superclass with no message.
        if (iArr.length > 0 && iArr[0] == 0 && strArr[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
            MediaUtils.saveBitmapAndScan(this.bitmap, this.filePath, this.fileName, this);
        }
        super.onRequestPermissionsResult(i2, strArr, iArr);
    }

    @Override
    public final void onRestart() {

        // Clearing the flag first means that setting it once shows at most one interstitial.
        if(ExittAppMode==1){
            ExittAppMode=0;
            Ads_InterstitialAd.show_ads(this,new DispatchListener(5,this));

        }

        super.onRestart();
    }

    /**
     * Saves rete_set as 1 and mirrors it into MiscUtils.timeoutMillis before the market intent
     * starts. The flag therefore stays set even when no app can open the market URI and
     * ActivityNotFoundException is caught. The thanks toast shows in both cases.
     */
    public void  reteappyes(View view) {
        final String packageName = getPackageName();
        try {
            SharedPreferences data=getSharedPreferences("all",0);
            SharedPreferences.Editor editor=data.edit();
           int retN=1;
            editor.putInt("rete_set",retN);
            editor.apply();
            MiscUtils.timeoutMillis=retN;

            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
        }

          Toast.makeText(this, getResources().getString(R.string.thanks), 0).show();
    }




}
