package app.chat.handlers;

import android.view.View;

import prisavan.msgatiplus.User_Section.UserByUser;

/**
 * OnClickListener for UserByUser navigation:
 * - action 0: finish()
 * - other actions: the reply field takes the focus (the screen has no emoji panel)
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
                // Any nonzero action, not just 1, focuses the reply field.
                this.user.mentionInput.requestFocus();
                return;
        }
    }
}
