package app.chat.handlers;

import android.view.View;

import prisavan.msgatiplus.User_Section.UserByUser;

/**
 * OnClickListener for UserByUser navigation:
 * - action 0: finish()
 * - other actions: bottomNavigation.selectItem(3)
 */
public final class UserByUserNavListener implements View.OnClickListener {

    public final int action;
    public final UserByUser user;

    public UserByUserNavListener(UserByUser userByUser, int action) {
        this.action = action;
        this.user = userByUser;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.user.finish();
                return;
            default:
                // Any nonzero action, not just 1, selects item 3.
                this.user.bottomNavigation.selectItem(3);
                return;
        }
    }
}
