/*
 * Handles clicks on the category list screen's four buttons, with the int given at construction
 * choosing the branch on every click. Branch 0 first requires an active, connected network, then
 * reads a stored user id and block flag from the "cook" preferences to open either Loginuser or
 * Mainusercaty. Without a connection it shows a toast. Branches 1 and 2 open Vip and NewMessage
 * directly. Any other value opens Fivert, but only when the favorites count is nonzero.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import app.db.migration.ListAdapterHelper;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Main_App.Fivert;
import prisavan.msgatiplus.Main_App.NewMessage;
import prisavan.msgatiplus.Main_App.Vip;
import prisavan.msgatiplus.User_Section.Login.Loginuser;
import prisavan.msgatiplus.User_Section.Mainusercaty;

public final class CategoryListClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; CategoryListFragment.W passes 0 to 3, one per button.
     */
    public final int action;
    public final CategoryListFragment fragment;

    public CategoryListClickListener(CategoryListFragment categoryListFragment, int i) {
        this.action = i;
        this.fragment = categoryListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CategoryListFragment categoryListFragment = this.fragment;
                ConnectivityManager connectivityManager = (ConnectivityManager) categoryListFragment.v().getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        SharedPreferences sharedPreferences = categoryListFragment.v().getSharedPreferences("cook", 0);
                        int userId = sharedPreferences.getInt("idumy", -1);
                        boolean phoneBlocked = sharedPreferences.getBoolean("phone_block", false);
                        // A missing id reads as -1, so only a stored positive id with no block
                        // flag reaches Loginuser. For example, id 5 and not blocked opens
                        // Loginuser with update_login set to 1, while -1, 0 or a blocked phone
                        // opens Mainusercaty.
                        if (userId != 0 && userId > -1 && !phoneBlocked) {
                            categoryListFragment.startActivity(new Intent(categoryListFragment.v(), Loginuser.class).putExtra("mainactivty", 1).putExtra("update_login", 1));
                            return;
                        } else {
                            categoryListFragment.startActivity(new Intent(categoryListFragment.v(), Mainusercaty.class).putExtra("mainactivty", 1));
                            return;
                        }
                    }
                }
                // Reached when the connectivity service is null, there is no active network, or it
                // is not connected.
                Toast.makeText(categoryListFragment.v(), "تحقق من اتصال الانترنت", 0).show();
                return;
            case 1:
                CategoryListFragment categoryListFragment2 = this.fragment;
                categoryListFragment2.startActivity(new Intent(categoryListFragment2.v(), Vip.class));
                return;
            case 2:
                CategoryListFragment categoryListFragment3 = this.fragment;
                categoryListFragment3.startActivity(new Intent(categoryListFragment3.v(), NewMessage.class));
                return;
            // Covers action 3 and any unexpected value. With zero favorites, no activity starts
            // and only the empty-list alert is shown.
            default:
                CategoryListFragment categoryListFragment4 = this.fragment;
                if (ListAdapterHelper.getInstance(categoryListFragment4.v()).getRequestDao().countFavorites() == 0) {
                    Toast.makeText(categoryListFragment4.v(), categoryListFragment4.A().getString(R.string.alert_empty_list), 0).show();
                    return;
                } else {
                    categoryListFragment4.startActivity(new Intent(categoryListFragment4.v(), Fivert.class));
                    return;
                }
        }
    }
}
