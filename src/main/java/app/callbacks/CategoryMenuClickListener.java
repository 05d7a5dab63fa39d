/*
 * Handles clicks on CategoryPostsFragment's four buttons, chosen by the int given at construction.
 * Branch 0 checks for a connected network and the stored user id and block flag in the "cook"
 * preferences, then opens Loginuser or Mainusercaty, or shows a toast when offline. Branch 1 opens
 * Vip. Branch 2 starts nothing; it swaps the fragment's vipLayout listener for a ClickHandler
 * built with this listener. Any other value opens Fivert only when the favorites count is nonzero.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import app.db.migration.ListAdapterHelper;
import app.ui.ClickHandler;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Main_App.Fivert;
import prisavan.msgatiplus.Main_App.Vip;
import prisavan.msgatiplus.User_Section.Login.Loginuser;
import prisavan.msgatiplus.User_Section.Mainusercaty;

public final class CategoryMenuClickListener implements View.OnClickListener {
    public final int action;
    public final CategoryPostsFragment fragment;

    public CategoryMenuClickListener(CategoryPostsFragment categoryPostsFragment, int i) {
        this.action = i;
        this.fragment = categoryPostsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CategoryPostsFragment categoryPostsFragment = this.fragment;
                ConnectivityManager connectivityManager = (ConnectivityManager) categoryPostsFragment.v().getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        SharedPreferences sharedPreferences = categoryPostsFragment.v().getSharedPreferences("cook", 0);
                        int userId = sharedPreferences.getInt("idumy", -1);
                        boolean phoneBlocked = sharedPreferences.getBoolean("phone_block", false);
                        // A missing id reads as -1, so a stored positive id with no block flag
                        // opens Loginuser with update_login 1. A value of -1 or 0, or a blocked
                        // phone, opens Mainusercaty.
                        if (userId != 0 && userId > -1 && !phoneBlocked) {
                            categoryPostsFragment.startActivity(new Intent(categoryPostsFragment.v(), Loginuser.class).putExtra("mainactivty", 1).putExtra("update_login", 1));
                            return;
                        } else {
                            categoryPostsFragment.startActivity(new Intent(categoryPostsFragment.v(), Mainusercaty.class).putExtra("mainactivty", 1));
                            return;
                        }
                    }
                }
                // Reached when the connectivity service is null, no network is active, or it is
                // not connected.
                Toast.makeText(categoryPostsFragment.v(), "تحقق من اتصال الانترنت", 0).show();
                return;
            case 1:
                CategoryPostsFragment categoryPostsFragment2 = this.fragment;
                categoryPostsFragment2.startActivity(new Intent(categoryPostsFragment2.v(), Vip.class));
                return;
            case 2:
                // W installs action 2 on vipLayout, so the first click there only replaces that
                // view's own listener, and the next click goes to the ClickHandler.
                this.fragment.vipLayout.setOnClickListener(new ClickHandler(4, this));
                return;
            // Covers action 3 and any other value; with zero favorites only the empty-list alert
            // appears.
            default:
                CategoryPostsFragment categoryPostsFragment3 = this.fragment;
                if (ListAdapterHelper.getInstance(categoryPostsFragment3.v()).getRequestDao().countFavorites() == 0) {
                    Toast.makeText(categoryPostsFragment3.v(), categoryPostsFragment3.A().getString(R.string.alert_empty_list), 0).show();
                    return;
                } else {
                    categoryPostsFragment3.startActivity(new Intent(categoryPostsFragment3.v(), Fivert.class));
                    return;
                }
        }
    }
}
