/*
 * Handles clicks in Setting_User's deleteAccountDialog, chosen by the actionId fixed at
 * construction. Action 0 cancels any pendingRequest, shows a deleting snackbar, sends
 * deleteAccount with the stored profile settings and closes the dialog. Every other action only
 * closes the dialog. The busy flag and the snackbar live on Setting_User and are shared with it.
 */
package app.chat.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.chat.api.ChatService;
import retrofit2.Call;
import app.network.ApiClient;
import snackbar.SnackbarHelper;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Setting_User;

/**
 * Click handler for Setting_User UI actions:
 * - action 0: cancel the pending request, show a progress snackbar, request the account deletion
 *   and dismiss the dialog
 * - other actions: dismiss the dialog
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final int actionId;
    public final Setting_User settingsUser;

    public SettingsClickListener(Setting_User setting_user, int actionId) {
        this.actionId = actionId;
        this.settingsUser = setting_user;
    }

    @Override
    public final void onClick(View view) {
        Setting_User setting_user = this.settingsUser;
        switch (actionId) {
            case 0: {
                int defaultMode = Setting_User.DEFAULT_MODE;
                Account_Status profile_settings = Account_Status.getProfile_settings(setting_user);

                // The earlier request is cancelled before the delete request is made.
                Call apiCall = setting_user.pendingRequest;
                if (apiCall != null) {
                    apiCall.cancel();
                }
                // busy is set here and never cleared in this class, so only the first action-0 tap
                // reaches the snackbar code. The delete request below still goes out on every tap.
                if (!setting_user.busy) {
                    setting_user.busy = true;
                    SnackbarHelper snack_bar = setting_user.snackbar;
                    // There are three cases. An existing snackbar is recoloured, given the
                    // deleting text and shown again. With no snackbar and no rootLayout, nothing
                    // is shown. Otherwise a new snackbar is built on rootLayout.
                    if (snack_bar != null || setting_user.rootLayout == null) {
                        if (snack_bar != null) {
                            snack_bar.setActionTextColor(setting_user.getResources().getColor(R.color.blue_500));
                            setting_user.snackbar.setText(setting_user.snackbar.context.getText(R.string.deleting));
                            setting_user.snackbar.show();
                        }
                    } else {
                        View rootLayout = setting_user.rootLayout;
                        int[] ids = SnackbarHelper.IDS;
                        setting_user.snackbar = SnackbarHelper.make(rootLayout, rootLayout.getResources().getText(R.string.deleting), -2);
                        SnackbarHelper newSnackbar = setting_user.snackbar;
                        // The progress bar is inserted at index 0 of the action view's parent, so
                        // it sits before the action inside the snackbar.
                        ViewGroup viewGroup = (ViewGroup) newSnackbar.view.findViewById(R.id.snackbar_action).getParent();
                        setting_user.snackbar.setActionTextColor(setting_user.getResources().getColor(R.color.blue_500));
                        viewGroup.addView(new ProgressBar(setting_user), 0);
                        setting_user.snackbar.show();
                    }
                }

                ((ChatService) ApiClient.getInstance().api).deleteAccount(profile_settings).enqueue(new app.adapter.DispatchListener(21, setting_user));

                // The dialog closes right after the request is enqueued, without waiting for the
                // reply, which goes to DispatchListener.
                setting_user.deleteAccountDialog.dismiss();
                return;
            }
            default:
                setting_user.deleteAccountDialog.dismiss();
                return;
        }
    }
}
