/*
 * Hosts the signed-in main screen: a drawer with a profile header, a bottom row of four tab icons,
 * a banner ad container and a fragment area. onCreate first reads the stored account id and block
 * flag from the "cook" preferences and may hand off to Loginuser and finish. Only past that gate
 * does it bind views, run push-token upkeep, fill the header, load ads and show the photo tab. Tab
 * click handlers swap icon drawables and call showFragment, which keeps one fragment per tab
 * tagged by its class name and records the visible tab in currentTab. Drawer items go through
 * e(MenuItem), toolbar items through onOptionsItemSelected.
 */
package prisavan.msgatiplus.User_Section;

import results.ActivityResultHandler;

import E.f_2;

import app.chat.handlers.KeyCallbackHolder;
import app.chat.handlers.MainUserActionListener;

import app.chat.ui.AccountListFragment;
import app.chat.ui.ConversationListFragment;
import app.chat.ui.PhotoListFragment;
import dialogs.BaseDialog;
import app.chat.ui.ProfileFeedFragment;

import Y2.L0_2;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.C_2;
import androidx.fragment.app.G_2;
import androidx.fragment.app.r_2;

import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import f.g_2;

import i.b_2;

import java.util.ArrayList;
import java.util.List;

import app.navigation.e_2;

import app.adapter.DispatchListener;
import app.data.MultiCallback;
import app.ui.ListenerHolder;
import app.media.MediaUtils;
import app.chat.api.GlideRequestManager;
import notifications.UserInfo;
import push.TokenStore;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Ads_New.Ads_Banner_View;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.Privacypolicy;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;
import prisavan.msgatiplus.User_Section.Login.Loginuser;
import prisavan.msgatiplus.User_Section.Profile.UserediteProfil;

public class Mainusercaty extends Base_Actvity implements e_2 {
    /**
     * Index of the photo tab, selected in onCreate before the first showFragment call;
     * showFragment uses 0 for PhotoListFragment, 1 for ProfileFeedFragment, 2 for
     * ConversationListFragment and 3 for AccountListFragment.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Last tab shown by showFragment. When the requested tab already equals this value and its
     * fragment is found, showFragment treats the tap as a reselect and also works on that
     * fragment's list.
     */
    public int currentTab;
    /**
     * Cached tab fragments, created only when showFragment finds no fragment under the class-name
     * tag; field names need not match the tab, e.g. findUsersFragment holds the
     * ProfileFeedFragment.
     */
    public PhotoListFragment homeFragment;
    public ConversationListFragment chatFragment;
    public ProfileFeedFragment findUsersFragment;
    public FrameLayout adContainer;
    public LinearLayout containerLayout;

    /**
     * Instance for tab 3, created lazily in showFragment like the three fields above.
     */
    public AccountListFragment notificationsFragment;

    /**
     * Filled from the package's versionName in onCreate; it stays "0" if that lookup throws, which
     * then equals the default of the stored token version when none was saved and skips the token
     * check.
     */
    public String appVersion = "0";
    /**
     * Bottom tab icons; each tab handler sets a drawable on all four so the row reflects the
     * selected tab.
     */
    public ImageView homeTabIcon;
    public ImageView findUsersTabIcon;
    public ImageView notificationTabIcon;
    public ImageView chatTabIcon;

    /**
     * Dismissed in onPause when it is set.
     */
    public BaseDialog popupSheet;
    /**
     * Launcher built once at construction from z with a C_2 and an ActivityResultHandler bound to
     * this activity; requestNotificationPermission calls its a method with POST_NOTIFICATIONS. As
     * a field initializer it exists before onCreate runs.
     */
    public final g_2 permissionLauncher = (g_2) z(
            new C_2(3),
            new ActivityResultHandler(10, this)
    );


    /**
     * Drawer header views, bound in onCreate and refreshed in onRestart; they stay null when
     * onCreate leaves early for Loginuser.
     */
    public TextView nameText ,descriptionText;
    public ImageView avatarImage, editButton, backgroundImage;
    /**
     * Dialog built for the logout item in e(MenuItem); its buttons use MainUserActionListener
     * codes 1 to 3, which receive this activity.
     */
    public Dialog menuDialog;


    /**
     * Order matters here: the login gate runs before any view lookup, so an early return leaves
     * every view field null, which onRestart checks for.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainusercaty);
        // Private preferences holding the account id (idumy, -1 when absent), the phone_block flag
        // and the version string compared against appVersion below.
        SharedPreferences prefs = getSharedPreferences("cook", MODE_PRIVATE);
        int savedAccountId = prefs.getInt("idumy", -1);
        boolean phoneBlocked = prefs.getBoolean("phone_block", false);
        
        // versionName of this package; NameNotFoundException is only logged and appVersion keeps
        // its previous value.
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("here", "hereeeeeee" + e.toString());
        }
        // Token upkeep is considered only when the stored version string differs from appVersion:
        // e.g. stored "1.2" and current "1.3" enter the block, while equal strings skip it.
        String savedTokenVersion = prefs.getString("token_up_test_version", "0");
        if (!savedTokenVersion.equals(appVersion)) {
            try {
                PackageManager packageManager = this.getPackageManager();
                long installTime = packageManager.getPackageInfo(this.getPackageName(), 0).firstInstallTime;
                packageManager = this.getPackageManager();
                long lastUpdateTime = packageManager.getPackageInfo(this.getPackageName(), 0).lastUpdateTime;
                
                // Equal install and update times mean the package has never been updated, so only
                // an updated install runs the FirebaseMessaging chain with a MultiCallback given
                // this activity and prefs.
                if (installTime != lastUpdateTime) {
                    FirebaseMessaging.c().e().b(new MultiCallback(this, prefs, 17, false));
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                ignored.fillInStackTrace();
            }
        }
        
        // Login gate: an id of 0 or below, or a set phone_block flag, keeps this screen. E.g.
        // idumy -1 stays, while idumy 42 with phone_block false starts Loginuser and finishes.
        if (savedAccountId == 0 || savedAccountId <= -1 || phoneBlocked) {

        } else {
            // Both extras are set to 1 so Loginuser receives mainactivty and update_login; the
            // return stops onCreate right after finish.
            startActivity(new Intent(this, Loginuser.class)
                    .putExtra("mainactivty", 1)
                    .putExtra("update_login", 1));
            finish();
            return;
        }

        homeTabIcon = findViewById(R.id.user_imag_chat_home);
        findUsersTabIcon = findViewById(R.id.user_new_search);
        notificationTabIcon = findViewById(R.id.user_nofction_home);
        chatTabIcon = findViewById(R.id.user_imag_chat);
        adContainer = findViewById(R.id.ads_banner);
        containerLayout = findViewById(R.id.container_layout);

       
        // Set before the first showFragment call so the photo tab starts as the current one.
        currentTab = DEFAULT_TAB_INDEX;

        NavigationView nav = findViewById(R.id.nev_iv);
        // This activity implements e_2 and is registered as the item listener, so drawer taps
        // arrive in e(MenuItem); a null tint list keeps the menu icons' own colors.
        nav.setNavigationItemSelectedListener(this);
       nav.setItemIconTintList(null);
        // Header view taken as the first child reached through nav.Q.J; every header id looked up
        // below must live in that view.
        View headerView = nav.Q.J.getChildAt(0);

        // Theme attribute other_icons_color is resolved with references followed, and its data is
        // used directly as the drawer background color.
        TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(R.attr.other_icons_color,
                tv, true);
        int color = tv.data;
        nav.setBackgroundColor(color);

        avatarImage = headerView.findViewById(R.id.icon_user_chat_nev);
        editButton = headerView.findViewById(R.id.user_edite_prifil_imag);
        backgroundImage = headerView.findViewById(R.id.user_prifiel_backgroud_imag);
        descriptionText = headerView.findViewById(R.id.namecat_mynaved);
        nameText = headerView.findViewById(R.id.nammy_didemhas);

        // Guest branch: no stored profile or an id of 0 or less hides the edit button and removes
        // logout, recomndations_userproof, fivertusers, blocked_usersid and balance_items from the
        // drawer.
        if (Account_Status.getProfile_settings(this) == null || Account_Status.getProfile_settings(this).getId_user() <= 0) {
            editButton.setVisibility(View.INVISIBLE);
            nav.getMenu().removeItem(R.id.logout);
            nav.getMenu().removeItem(R.id.recomndations_userproof);
            nav.getMenu().removeItem(R.id.fivertusers);
            nav.getMenu().removeItem(R.id.blocked_usersid);
            nav.getMenu().removeItem(R.id.balance_items);
        }else {
            // Signed-in branch: the local token record decides push-token upkeep.
            Token_Status token_status =
                    DB_Manager_User.DB_Manager(this).
                            token_do().get_token_status();
            // No record starts the FirebaseMessaging chain with DispatchListener code 20; a record
            // with is_update_server 0 resends its stored token through TokenStore.send; any other
            // value needs nothing here.
            if(token_status==null|| token_status.getIs_update_server()==0){

                if(token_status==null) {
                    FirebaseMessaging.c().e().b(new DispatchListener(20,this));


                }else {
                    TokenStore.send(getApplicationContext() , token_status.getToken());
                }
            }
            // Signed-in users lose the item that e() otherwise handles by closing the drawer and
            // opening Loginuser.
            nav.getMenu().removeItem(R.id.nav_login_guest);
        }

        Context context = getApplicationContext();
        L0_2.e().f(context ,null);



        // Profile is read again here on both guest and signed-in paths; its description and title
        // fill the header, and its two photo values are loaded through the Glide request manager
        // with the boy and default-background drawables passed to i0.
        Account_Status profile = Account_Status.getProfile_settings(this);
        descriptionText.setText(profile.getDescription());
        nameText.setText(profile.getUser_title());

        ((GlideRequestManager) c_2.c(this).e(this))
                .D(profile.getPhoto_user_profile())
                .i0(R.drawable.boy).T(avatarImage);
        ((GlideRequestManager) c_2.c(this).e(this))
                .D(profile.getPhoto_user_background())
                .i0(R.drawable.user_profile_default_backgroiund)
                .j0()
                .T(backgroundImage);

        // Interstitial and banner ads load before the first tab; the banner lives in adContainer,
        // which onPause, onResume and onDestroy hand to Ads_Banner_View.
        Ads_InterstitialAd.Load_Ads_InterstitialAd(this);
        Ads_Banner_View.load_ad_banner_ads(adContainer, this, null);
        // currentTab is already 0, so if a PhotoListFragment is already found under its tag, this
        // call takes the reselect path inside showFragment rather than adding a new one.
        showFragment(PhotoListFragment.class);

        // Uses the id from the profile just read; ids 0 and -1 skip the request.
        requestNotificationPermission(profile.getId_user());


        // Code 0 is the edit button's case of the shared MainUserActionListener, whose codes 1 to
        // 3 belong to the logout dialog buttons.
        editButton.setOnClickListener(new MainUserActionListener(this,0));
        // Token record is read again after the branch above. When it is still null, on the guest
        // path too, MediaUtils.subscribeNotifications gets the application context.
        Token_Status token = DB_Manager_User.DB_Manager(this)
                .token_do()
                .get_token_status();
        if (token == null) {
            MediaUtils.subscribeNotifications(getApplicationContext(), null);

        }

        // Last setup step: x().a receives this activity and a ListenerHolder with code 4.
        x().a(this, new ListenerHolder(this, 4));
    }
    /**
     * Requests notification permission only for a user id other than 0 and -1, on API 33
     * (TIRAMISU) or later, and only while f_2.a does not return PERMISSION_GRANTED. E.g. userId 7
     * on API 34 without the grant reaches the launcher.
     */
    private void requestNotificationPermission(int userId) {
        if (userId != -1 && userId != 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (f_2.a(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {

                // When D.f_2.e returns true, a short toast with the permission_post_notifications
                // text is shown first; both branches then call the same launcher.
                boolean shouldShowRationale =
                        D.f_2.e(this, Manifest.permission.POST_NOTIFICATIONS);
                if (shouldShowRationale) {
                    Toast.makeText(this, getResources().getString(R.string.permission_post_notifications), Toast.LENGTH_SHORT).show();

                    permissionLauncher.a(Manifest.permission.POST_NOTIFICATIONS);

                } else {
                    // Direct permission request
                    permissionLauncher.a(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    /**
     * Re-reads the stored profile so the drawer header shows current name, description and images
     * when the activity comes back.
     */
    @Override
    public final void onRestart() {


        // These views are null when onCreate returned early for Loginuser, so the refresh is
        // skipped in that case.
        if (backgroundImage != null && avatarImage != null &&nameText != null && descriptionText != null) {
            Account_Status profile_settings_user =
                    Account_Status.getProfile_settings(this);
            descriptionText.setText(profile_settings_user.getDescription());

            nameText.setText(profile_settings_user.getUser_title());


            ((GlideRequestManager) c_2.c(this).e(this))
                    .D(profile_settings_user.getPhoto_user_background())
                    .i0(R.drawable.user_profile_default_backgroiund).j0()
                    .T(backgroundImage);
            ((GlideRequestManager) c_2.c(this).e(this))
                    .D(profile_settings_user.getPhoto_user_profile())
                    .g0().i0(R.drawable.boy).h0().n0(R.drawable.error).T(avatarImage);

        }


        super.onRestart();

    }


    /**
     * Chat tab handler: when e_2.d(this) returns true nothing happens; otherwise the four icons
     * are set and tab 2, ConversationListFragment, is shown.
     */
    public void chat_title_layout(View view) {
        if (com.bumptech.glide.e_2.d(this)) {

        } else {
            chatTabIcon.setImageResource(R.drawable.icon_chat);
            homeTabIcon.setImageResource(R.drawable.home_main_color);
            notificationTabIcon.setImageResource(R.drawable.icon_notifiction);
            findUsersTabIcon.setImageResource(R.drawable.new_search);

            showFragment(ConversationListFragment.class);


        }
    }

    /**
     * Find-users tab handler, gated on e_2.d(this) like the chat tab; it sets the icons and shows
     * tab 1, ProfileFeedFragment.
     */
    public void frinduserfloowimaglayout(View view) {
        if (com.bumptech.glide.e_2.d(this)) {

        } else {
            homeTabIcon.setImageResource(R.drawable.home_main_color);
            findUsersTabIcon.setImageResource(R.drawable.new_search_cleck);
            notificationTabIcon.setImageResource(R.drawable.icon_notifiction_clecked);
            chatTabIcon.setImageResource(R.drawable.icon_chat);
            homeTabIcon.setImageResource(R.drawable.home_main_color);
            findUsersTabIcon.setImageResource(R.drawable.new_search_cleck);
            notificationTabIcon.setImageResource(R.drawable.icon_notifiction_clecked);
            chatTabIcon.setImageResource(R.drawable.icon_chat);

            showFragment(ProfileFeedFragment.class);
        }
    }

    /**
     * Switches the fragment area to the requested tab, with one branch per tab class; any other
     * class does nothing. If fm.C finds a fragment under the tab's class-name tag, a transaction
     * applies l to it. Otherwise the cached field, created if null, goes to g with container
     * constraintsiy and the class name as tag. Each other tagged fragment gets a transaction
     * applying i, and currentTab is set to the tab's index.
     */
    public final void showFragment(Class<?> fragmentClass) {
        G_2 fm = A();
        // Fragment list read once at the start; the loops below only touch entries whose tag f0 is
        // non-null and differs from the requested tab's class name.
        List<r_2> fraglist = fm.c.m();

        if (fragmentClass.getName().equals(PhotoListFragment.class.getName())) {
            if (fm.C(PhotoListFragment.class.getName()) != null) {
                PhotoListFragment fragment = (PhotoListFragment) fm.C(PhotoListFragment.class.getName());
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                transaction.l(fm.C(PhotoListFragment.class.getName()));
                transaction.e();
                // Reselect case for the photo tab: photoList gets i0(0), and an empty adapter
                // triggers loadTokenStatus. E.g. a second tap on home with 0 items reloads; with
                // 20 items only i0(0) runs.
                if (currentTab == 0) {
                    if (fragment.photoAdapter != null && fragment.photoAdapter.items.size() >= 0) {
                        if (fragment.photoAdapter != null) {

                            if (fragment.photoList != null) {
                                fragment.photoList.i0(0);
                            }
                            if (fragment.photoAdapter.items.size() == 0) {
                                fragment.loadTokenStatus();
                            }
                        }
                    }

                }
            } else {
                // No fragment under the tag: the cached instance is reused if an earlier call
                // created it.
                if (homeFragment == null) {
                    homeFragment = new PhotoListFragment();
                }
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                transaction.g(R.id.constraintsiy, homeFragment, PhotoListFragment.class.getName(), 1);
                transaction.e();
            }
            // Other tabs are looked up again by their tag, and each gets its own transaction
            // applying i.
            for (int i = 0; i < fraglist.size(); ++i) {
                if (fraglist.get(i).f0 != null && !fraglist.get(i).f0.equals(PhotoListFragment.class.getName())) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                    transaction.i(fm.C(fraglist.get(i).f0));
                    transaction.e();
                }
            }
            // Index recorded after all transactions, so the reselect test on the next call
            // compares against this tab.
            currentTab = 0;

        } else if (fragmentClass.getName().equals(ProfileFeedFragment.class.getName())) {
            if (fm.C(ProfileFeedFragment.class.getName()) != null) {
                ProfileFeedFragment fragment = (ProfileFeedFragment) fm.C(ProfileFeedFragment.class.getName());
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                transaction.l(fm.C(ProfileFeedFragment.class.getName()));
                transaction.e();
                // Tab 1 reselect: feedList gets i0(0), and an empty feedAdapter triggers
                // requestProfiles.
                if (currentTab == 1) {
                    if (fragment.feedAdapter != null && fragment.feedAdapter.items.size() >= 0) {
                        if (fragment.feedAdapter != null) {

                            if (fragment.feedList != null) {
                                fragment.feedList.i0(0);
                            }
                            if (fragment.feedAdapter.items.size() == 0) {
                                fragment.requestProfiles();
                            }
                        }
                    }

                }
            } else {
                if (findUsersFragment == null)
                    findUsersFragment = new ProfileFeedFragment();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                transaction.g(R.id.constraintsiy, findUsersFragment, ProfileFeedFragment.class.getName(), 1);
                transaction.e();

            }
            // This loop passes the list entry itself to i and ends each transaction with d(false),
            // where the other branches use fm.C on the tag and e().
            for (int i = 0; i < fraglist.size(); ++i) {
                if (fraglist.get(i).f0 != null && !fraglist.get(i).f0.equals(ProfileFeedFragment.class.getName())) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                    transaction.i(fraglist.get(i));
                    transaction.d(false);
                }
            }
            // Index 1 marks the profile feed tab.
            currentTab = 1;

        } else if (fragmentClass.getName().equals(ConversationListFragment.class.getName())) {
            if (fm.C(ConversationListFragment.class.getName()) != null) {
                ConversationListFragment fragment = (ConversationListFragment) fm.C(ConversationListFragment.class.getName());
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                transaction.l(fm.C(ConversationListFragment.class.getName()));
                transaction.e();
                // Tab 2 reselect: recyclerView gets i0(0), and an empty adapter calls
                // loadConversations(0).
                if (currentTab == 2) {
                    if (fragment.adapter != null && fragment.adapter.items.size() >= 0) {
                        if (fragment.recyclerView != null) {
                            fragment.recyclerView.i0(0);
                        }
                        if (fragment.adapter.items.size() == 0) {
                            fragment.loadConversations(0);
                        }
                    }

                }
            } else {
                if (chatFragment == null)
                    chatFragment = new ConversationListFragment();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                transaction.g(R.id.constraintsiy, chatFragment, ConversationListFragment.class.getName(), 1);
                transaction.e();

            }
            for (int i = 0; i < fraglist.size(); ++i) {
                if (fraglist.get(i).f0 != null && !fraglist.get(i).f0.equals(ConversationListFragment.class.getName())) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                    transaction.i(fm.C(fraglist.get(i).f0));
                    transaction.e();
                }
            }
            // Index 2 marks the conversation tab.
            currentTab = 2;

        } else if (fragmentClass.getName().equals(AccountListFragment.class.getName())) {
            if (fm.C(AccountListFragment.class.getName()) != null) {
                AccountListFragment fragment = (AccountListFragment) fm.C(AccountListFragment.class.getName());
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                transaction.l(fm.C(AccountListFragment.class.getName()));
                transaction.e();
                // Tab 3 reselect: recyclerView gets i0(0), and an empty adapter calls
                // loadAccounts(0).
                if (currentTab == 3) {
                    if (fragment.adapter != null && fragment.adapter.items.size() >= 0) {
                        if (fragment.recyclerView != null) {
                            fragment.recyclerView.i0(0);
                        }
                        if (fragment.adapter.items.size() == 0) {
                            fragment.loadAccounts(0);
                        }
                    }

                }
            } else {
                if (notificationsFragment == null)
                    notificationsFragment = new AccountListFragment();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                transaction.g(R.id.constraintsiy, notificationsFragment, AccountListFragment.class.getName(), 1);
                transaction.e();

            }
            for (int i = 0; i < fraglist.size(); ++i) {
                if (fraglist.get(i).f0 != null && !fraglist.get(i).f0.equals(AccountListFragment.class.getName())) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
                    transaction.i(fm.C(fraglist.get(i).f0));
                    transaction.e();
                }
            }
            // Index 3 marks the account list tab.
            currentTab = 3;

        }

    }


    /**
     * Opens SendMessages unless e_2.d(this) returns true.
     */
    public void usermessagesnewsenddata(View view) {
        if (com.bumptech.glide.e_2.d(this)) {

        } else {

            Intent ab = new Intent(this, SendMessages.class);
            startActivity(ab);
        }
    }


    /**
     * Home tab handler; it has no e_2.d(this) check, so every call sets the icons and shows tab 0.
     */
    public void usercatyhomeimaglayout(View view) {
        homeTabIcon.setImageResource(R.drawable.new_home_imag_colser);
        chatTabIcon.setImageResource(R.drawable.icon_chat);
        findUsersTabIcon.setImageResource(R.drawable.new_search);
        notificationTabIcon.setImageResource(R.drawable.icon_notifiction_clecked);
        showFragment(PhotoListFragment.class);
    }

    /**
     * Account list tab handler for tab 3; it runs only when e_2.d(this) returns false.
     */
    public void usernotifctionimaglay(View view) {
        if (com.bumptech.glide.e_2.d(this)) {

        } else {

            if (com.bumptech.glide.e_2.d(this)) {

            } else {

                chatTabIcon.setImageResource(R.drawable.chat_notifiction_flail);
                homeTabIcon.setImageResource(R.drawable.home_main_color);
                findUsersTabIcon.setImageResource(R.drawable.new_search);
                notificationTabIcon.setImageResource(R.drawable.icon_notifiction_clecked);
                showFragment(AccountListFragment.class);
            }
        }

    }


    /**
     * Passes the toolbar to E, attaches a b_2 toggle to the userprifiel drawer and colors the
     * title from the iconTint theme attribute; toggle.e() runs after the toggle is attached.
     */
    public final void setupToolbar(Toolbar toolbar, AppBarLayout appBarLayout) {
        // setup toolbar
        E(toolbar);

        // Navigation drawer toggle and title color
        DrawerLayout drawer = findViewById(R.id.userprifiel);
        b_2 toggle = new b_2(this, drawer, toolbar);

        drawer.a(toggle);
        TypedValue tv = new TypedValue();
        getTheme().resolveAttribute(R.attr.iconTint, tv, true);
        int color = tv.data; // returns the color in RGB with transparency (ARGB32)
        toolbar.setTitleTextColor(color);
        toggle.e();

        // A null AppBarLayout skips listener setup. Its P_3 list is created on first use, and the
        // contains check keeps an equal KeyCallbackHolder from being added twice if this method
        // runs again.
        if (appBarLayout != null) {
            KeyCallbackHolder offsetListener = new KeyCallbackHolder(this, 0);
            if (appBarLayout.P_3 == null) {
                appBarLayout.P_3 = new ArrayList<>();
            }
            if (!appBarLayout.P_3.contains(offsetListener)) {
                appBarLayout.P_3.add(offsetListener);
            }
        }
    }

    /**
     * Drawer item handler. Most actions first check e_2.d(this), and when it returns true they
     * return super.onOptionsItemSelected without reaching the drawer close at the end. Items that
     * pass start their screen, then fall through to drawer.d() and return true.
     */
    @Override
    public final boolean e(MenuItem item) {
        int id = item.getItemId();
        // Settings is a separate if ahead of the else-if chain, so after starting Setting_User it
        // also runs through the chain, which matches none of its other ids.
        if (id == R.id.arebut) {
            Intent settings = new Intent(this, Setting_User.class);
            startActivity(settings);

        }
        if (id == R.id.myfeed_userproof) {
            if (com.bumptech.glide.e_2.d(this)) {
                return super.onOptionsItemSelected(item);
            }
            // Own profile: a UserInfo built from the stored profile, with the id as a string,
            // title, photo and a null number id, is passed as the data extra to UserByUser.
            Account_Status profile_settings = Account_Status.getProfile_settings(this);
            Intent myProfile = new Intent(this, UserByUser.class);
            UserInfo sub = new UserInfo();
            sub.setUserId(String.valueOf(profile_settings.getId_user()));
            sub.setName(profile_settings.getUser_title());
            sub.setPhoto(profile_settings.getPhoto_user_profile());
            sub.setNumberId(null);
            myProfile.putExtra("data", sub);
            startActivity(myProfile);
        } else if (id == R.id.fivertusers) {
            if (com.bumptech.glide.e_2.d(this)) {
                return super.onOptionsItemSelected(item);
            }
            Intent recomandations = new Intent(this, Fivert_User.class);
            startActivity(recomandations);
        } else if (id == R.id.my_feed_useroptiom) {
            if (com.bumptech.glide.e_2.d(this)) {
                return super.onOptionsItemSelected(item);
            }
            startActivity(new Intent(this, UserediteProfil.class));
        } else if (id == R.id.logout) {
            if (com.bumptech.glide.e_2.d(this)) {
                return super.onOptionsItemSelected(item);
            }
            // Logout builds a fresh untitled dialog on each selection; dialog_menu must contain
            // delete, report and cancel, whose listeners use codes 1, 2 and 3, and a touch outside
            // cancels it.
            menuDialog = new Dialog(this);
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            menuDialog.setContentView(R.layout.dialog_menu);
            TextView delete = menuDialog.findViewById(R.id.delete);
            TextView report = menuDialog.findViewById(R.id.report);
            AppCompatButton cancel = menuDialog.findViewById(R.id.cancel);
            delete.setOnClickListener(new MainUserActionListener(this,1));
            report.setOnClickListener(new MainUserActionListener(this,2));

            menuDialog.setCanceledOnTouchOutside(true);
            cancel.setOnClickListener(new MainUserActionListener(this,3));
            menuDialog.show();
        } else if (id == R.id.nav_login_guest) {
            // Guest login calls drawer.d() first when drawer.f(GravityCompat.START) returns a view
            // that DrawerLayout.o accepts. This comes before the e_2.d(this) check, so that step
            // happens even when the check returns true.
            DrawerLayout drawer = findViewById(R.id.userprifiel);
            View drawerView = drawer.f(GravityCompat.START);
            if (drawerView != null && DrawerLayout.o(drawerView)) {
                drawer.d();
            }
            if (com.bumptech.glide.e_2.d(this)) {
                return super.onOptionsItemSelected(item);
            }
            startActivity(new Intent(this, Loginuser.class));
        } else if (id == R.id.blocked_usersid) {
            if (com.bumptech.glide.e_2.d(this)) {
                return super.onOptionsItemSelected(item);
            }
            Intent fivert = new Intent(this, Blocker.class);
            startActivity(fivert);
        } else if (id == R.id.apppolicycat_id) {
            // Privacy policy opens Privacypolicy with a fixed address in the url extra and has no
            // e_2.d(this) check.
            startActivity(new Intent(getApplicationContext(), Privacypolicy.class).putExtra("url", "https://app.example/messagesuser/privacy_policy.html"));
        } else if (id == R.id.help) {
            if (com.bumptech.glide.e_2.d(this)) {
                return super.onOptionsItemSelected(item);
            }
            Intent myProfile = new Intent(this, Contact_Us.class);
            startActivity(myProfile);
        }


        // Reached by every item that did not return early, including ids matched by no branch.
        DrawerLayout drawer = findViewById(R.id.userprifiel);
        drawer.d();
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // users_search starts Search_User; every item, this one included, still goes to the
        // superclass.
        if (item.getItemId() == R.id.users_search) {

            Intent c = new Intent(this, Search_User.class);
            startActivity(c);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Any set popup is dismissed and the banner paused through Ads_Banner_View, both ahead of
        // super.onPause.
        if (popupSheet != null) {
            popupSheet.dismiss();
        }
        Ads_Banner_View.onpasue(adContainer);

        super.onPause();


    }

    @Override
    public final void onDestroy() {

        // Banner removed through Ads_Banner_View before super.onDestroy.
        Ads_Banner_View.remove_ads(adContainer);
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        // Banner resumed after super.onResume, the reverse of the pause order.
        super.onResume();

        Ads_Banner_View.onresume_ads(adContainer);


    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated main menu be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


}
