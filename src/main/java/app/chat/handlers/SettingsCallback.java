/*
 * Reports the reply to a request sent from Setting_User with a snackbar on that activity's
 * rootLayout, showing the commentText of the Comment body. Approved replies are shown in the
 * snackbar_action colour by every kind; only kind 0 also shows rejected replies, in red. Failures
 * show the comment_failed string in red. The finishing check, the null-body check and the
 * rootLayout check each end a callback without showing anything.
 */
package app.chat.handlers;

import snackbar.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.graphics.Color;
import android.widget.LinearLayout;

import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Setting_User;
import prisavan.msgatiplus.R;

/**
 * Shows the server's message for a request made from {@link Setting_User} in a snackbar;
 * kind 0 also shows a rejected request's message, in red.
 */
public final class SettingsCallback implements Callback {

    /**
     * 0 also reports rejections; any other value reports approvals only.
     */
    public final int kind;
    public final Setting_User settings;

    public SettingsCallback(Setting_User settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                Setting_User setting_User = this.settings;
                // A reply for a screen that is already finishing is dropped before any view is
                // read.
                if (setting_User.isFinishing()) return;
                {
                    // A null body, as Retrofit gives for an error status, shows nothing, while a
                    // failed call does show a message.
                    if (response.body() != null) {
                        Comment commentModel = (Comment) response.body();
                        if (commentModel.approved) {
                            LinearLayout rootLayout = setting_User.rootLayout;
                            if (rootLayout != null) {
                                // The message text comes from the server as is, not from
                                // resources.
                                SnackbarHelper snackbar = SnackbarHelper.make(rootLayout, commentModel.commentText, -1);
                                snackbar.i(setting_User.getResources().getColor(R.color.snackbar_action));
                                snackbar.show();
                                return;
                            }
                            return;
                        }
                        // Reached only when approved is false: the same text, in red.
                        LinearLayout rootLayout = setting_User.rootLayout;
                        if (rootLayout != null) {
                            SnackbarHelper snackbar2 = SnackbarHelper.make(rootLayout, commentModel.commentText, -1);
                            snackbar2.i(Color.RED);
                            snackbar2.show();
                        }
                    }
                    return;
                }
            }
            // Any kind but 0 drops rejected replies silently; the user sees nothing when approved
            // is false.
            default: {
                Setting_User setting_User2 = this.settings;
                if (setting_User2.isFinishing()) return;
                {
                    if (response.body() != null) {
                        Comment commentModel2 = (Comment) response.body();
                        if (commentModel2.approved) {
                            LinearLayout rootLayout = setting_User2.rootLayout;
                            if (rootLayout != null) {
                                SnackbarHelper snackbar3 = SnackbarHelper.make(rootLayout, commentModel2.commentText, -1);
                                snackbar3.i(setting_User2.getResources().getColor(R.color.snackbar_action));
                                snackbar3.show();
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
            }
                                                                                                }
    }

    /**
     * Failures show the same fixed resource string in red for every kind, with the same finishing
     * and rootLayout checks. A call cancelled by a newer choice shows nothing.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 0: {
                Setting_User setting_User = this.settings;
                // The cancel check comes first, so a cancelled call exits even while the screen is
                // still open.
                if (call.isCanceled() || setting_User.isFinishing()) return;
                {
                    // With no rootLayout there is nowhere to attach the snackbar, so nothing is
                    // shown.
                    LinearLayout rootLayout = setting_User.rootLayout;
                    if (rootLayout != null) {
                        SnackbarHelper snackbar = SnackbarHelper.make(rootLayout, setting_User.getResources().getString(R.string.comment_failed), -1);
                        // fillInStackTrace only records the current stack into the throwable; the
                        // error itself is not logged or shown beyond the fixed string.
                        t.fillInStackTrace();
                        snackbar.i(Color.RED);
                        snackbar.show();
                        return;
                    }
                    return;
                }
            }
            default: {
                Setting_User setting_User2 = this.settings;
                if (call.isCanceled() || setting_User2.isFinishing()) return;
                {
                    LinearLayout rootLayout = setting_User2.rootLayout;
                    if (rootLayout != null) {
                        SnackbarHelper snackbar2 = SnackbarHelper.make(rootLayout, setting_User2.getResources().getString(R.string.comment_failed), -1);
                        t.fillInStackTrace();
                        snackbar2.i(Color.RED);
                        snackbar2.show();
                        return;
                    }
                    return;
                }
            }
                                                                                                }
    }
}
