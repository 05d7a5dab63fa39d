/*
 * Reacts to an input view losing focus by calling setState(3) on the snackbar field of the screen
 * the listener was built for. The kind chosen at construction picks how target is cast, and
 * gaining focus does nothing.
 */
package app.chat.handlers;

import android.view.View;

import app.chat.ui.PhotoListFragment;
import app.chat.ui.ProfileFeedFragment;
import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.UserByUser;

public final class FocusLossListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusLossListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kind 0 expects a Fivert_User, 1 a Hash_Tag, 2 a UserByUser, 3 a ProfileFeedFragment, and
        // any other value a PhotoListFragment; a target of another type throws ClassCastException
        // on the first blur.
        switch (kind) {
            case 0:
                if (!hasFocus) ((Fivert_User) target).snackbar.setState(3);
                break;
            case 1:
                if (!hasFocus) ((Hash_Tag) target).snackbar.setState(3);
                break;
            case 2:
                if (!hasFocus) ((UserByUser) target).snackbar.setState(3);
                break;
            case 3:
                if (!hasFocus) ((ProfileFeedFragment) target).snackbar.setState(3);
                break;
            default:
                if (!hasFocus) ((PhotoListFragment) target).snackbar.setState(3);
                break;
        }
    }
}
