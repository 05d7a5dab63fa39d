/*
 * Dispatches clicks on the UserByUser profile screen by the action number fixed at construction.
 * UserByUserLoadCallback creates these listeners after a profile loads, and they reach the
 * activity through that callback's user field. Actions 1, 2, 3, 5 and the default read userId when
 * clicked. Actions 0 to 5 copy the title, open MyProfile in two ways, open a rename dialog, call
 * addmore and send addFollower. Every other number, 6 included, enqueues getStoreForUser.
 */
package app.chat.handlers;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import clipboard.ClipboardHelper;
import app.chat.api.ChatService;
import app.dialog.AlertDialogBuilder;
import app.measurement.ActionDispatcher;
import retrofit2.Call;
import app.network.ApiClient;
import snackbar.SnackbarHelper;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.MyProfile;
import prisavan.msgatiplus.User_Section.UserByUser;

/**
 * OnClickListener for UserByUser actions:
 * - action 0: copy the title text
 * - action 1: open MyProfile for the current user ID
 * - action 2: open MyProfile with type=1
 * - action 3: show a dialog with a text input
 * - action 4: load more
 * - action 5: add the current user as follower
 * - other actions: reload the profile
 */
public final class UserByUserClickListener implements View.OnClickListener {

    public final int action;
    public final UserByUserLoadCallback owner;

    public UserByUserClickListener(UserByUserLoadCallback userByUserLoadCallback, int action) {
        this.action = action;
        this.owner = userByUserLoadCallback;
    }

    @Override
    public final void onClick(View view) {
        UserByUserLoadCallback userByUserLoadCallback = this.owner;
        switch (action) {
            case 0: {
                UserByUser userByUser = userByUserLoadCallback.user;
                ClipboardHelper.copyText(userByUser, userByUser.titleText.getText().toString());
                return;
            }
            case 1: {
                UserByUser userByUser = userByUserLoadCallback.user;
                // The shown user's ID goes in the idu_he_or_my extra. Case 2 differs only by
                // adding type=1.
                userByUser.startActivity(new Intent(userByUser, MyProfile.class).putExtra("idu_he_or_my", userByUser.userId));
                return;
            }
            case 2: {
                UserByUser userByUser = userByUserLoadCallback.user;
                userByUser.startActivity(new Intent(userByUser, MyProfile.class).putExtra("idu_he_or_my", userByUser.userId).putExtra("type", 1));
                return;
            }
            case 3: {
                UserByUser userByUser = userByUserLoadCallback.user;
                Account_Status profile_settings = Account_Status.getProfile_settings(userByUser);
                // The title is a custom TextView made of the rename string, a space and userName.
                // Save hands the EditText to ProfileNameDialogListener, which reads it only when
                // pressed, and cancel uses DismissListener(1).
                AlertDialogBuilder builder = new AlertDialogBuilder(userByUser);
                EditText editText = new EditText(userByUser);
                TextView textView = new TextView(userByUser);
                textView.setTextSize(16.0f);
                textView.setText(userByUser.getResources().getString(R.string.rename) + " " + userByUser.userName);
                builder.params.titleView = textView;
                builder.setView(editText);
                builder.params.iconDrawable = userByUser.getResources().getDrawable(R.drawable.ic_user_info);
                builder.setPositiveButton(userByUser.getResources().getString(R.string.Save), new ProfileNameDialogListener(userByUser, editText, profile_settings));
                builder.params.secondaryIcon = userByUser.getResources().getDrawable(R.drawable.profile_user_secondime);
                String cancelText = userByUser.getResources().getString(R.string.cancel);
                DismissListener dismissListener = new DismissListener(1);
                builder.params.negativeText = cancelText;
                builder.params.negativeListener = dismissListener;
                builder.show();
                return;
            }
            case 4: {
                UserByUser userByUser = userByUserLoadCallback.user;
                userByUser.addmore(userByUser.menuIcon);
                return;
            }
            case 5: {
                UserByUser userByUser = userByUserLoadCallback.user;
                // loaded is set to 1 by UserByUserLoadCallback after a profile arrives. Until
                // then, taps on this button do nothing.
                if (userByUser.loaded != 0) {
                    Account_Status profile_settings = Account_Status.getProfile_settings(userByUser);
                    // A userId of 0 gets a red-action snackbar instead of a follow request.
                    if (userByUser.userId == 0) {
                        SnackbarHelper snackbarHelper = SnackbarHelper.make(userByUser.recyclerView, userByUser.getResources().getString(R.string.cant_add_yuser), -1);
                        snackbarHelper.setActionTextColor(Color.RED);
                        snackbarHelper.show();
                        return;
                    }
                    ((ChatService) ApiClient.getInstance().api).addFollower(profile_settings, userByUser.userId).enqueue(new app.data.CallbackDispatcher(26, userByUser));
                    return;
                }
                return;
            }
            // Action 6, set on the avatar for hot users, lands here and opens the user's stories.
            default: {
                UserByUser userByUser = userByUserLoadCallback.user;
                int defaultFlag = UserByUser.DEFAULT_ACTION;
                Account_Status profile_settings = Account_Status.getProfile_settings(userByUser);
                Call apiCall = userByUser.refreshCall;
                // Enqueueing marks a call as executed. So while refreshCall holds the call made
                // below, later taps skip the request.
                if (apiCall == null || !apiCall.isExecuted()) {
                    // The swipe spinner is turned on here, and this method never turns it off.
                    userByUser.swipeRefresh.setRefreshing(true);
                    userByUser.refreshCall = ((ChatService) ApiClient.getInstance().api).getStoreForUser(profile_settings, userByUser.userId);
                    userByUser.refreshCall.enqueue(new ActionDispatcher(23, userByUser));
                    return;
                }
                return;
            }
        }
    }
}
