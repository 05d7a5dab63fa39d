/*
 * Applies the reply to an addPost call from SendMessages to that screen. A reply body read as a
 * Comment with approved set counts as success; an unapproved body, a null body and onFailure all
 * show a red not-sent snackbar and hide the progress. For kind 0, the image post, success clears
 * and locks the form while failure re-enables sendButton for a retry; for other kinds success
 * leaves the form as it is. Success in both kinds ends with a b() call on confirmDialog.
 */
package app.chat.handlers;

import snackbar.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.graphics.Color;
import android.widget.Toast;

import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.SendMessages;
import prisavan.msgatiplus.R;

/**
 * Handles the server's answer to a post sent from {@link SendMessages}:
 * kind 0 answers the post with an image, any other kind the text-only post.
 */
public final class SendMessagesCallback implements Callback {

    /**
     * Must match the post type SendButtonClickListener sent: 0 for the image post, 1 for the
     * text-only post.
     */
    public final int kind;
    public final SendMessages activity;

    public SendMessagesCallback(SendMessages activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                // Replies that arrive after the screen began finishing are ignored, so views of a
                // closing activity are not touched.
                if (activity.isFinishing()) return;
                if (response.body() != null) {
                    // The body is cast to Comment, so the call must be typed to return one; any
                    // other body type throws ClassCastException here.
                    if (((Comment) response.body()).approved) {
                        SnackbarHelper snackbar = SnackbarHelper.make(activity.messageInput, activity.getResources().getString(R.string.edit_profile_title), 0);
                        snackbar.h(activity.getResources().getString(R.string.ok));
                        snackbar.i(activity.getResources().getColor(R.color.snackbar_action));
                        snackbar.show();
                        activity.setProgressVisible(false);
                        // Clearing the text and disabling both the button and the input after
                        // approval stops the same post from being sent again from this screen.
                        activity.messageInput.setText("");
                        activity.sendButton.setText(activity.getResources().getString(R.string.message_sent));
                        activity.sendButton.setEnabled(false);
                        activity.headerImage.setImageDrawable(null);
                        activity.messageInput.setEnabled(false);
                        activity.confirmDialog.b();
                    } else {
                        SnackbarHelper snackbar = SnackbarHelper.make(activity.messageInput, activity.getResources().getString(R.string.message_not_sent), 0);
                        snackbar.h(activity.getResources().getString(R.string.edit_profile_ok));
                        snackbar.i(Color.RED);
                        snackbar.show();
                        activity.setProgressVisible(false);
                        // Rejection leaves the text and image in place and re-enables the button
                        // so the user can send again.
                        activity.sendButton.setEnabled(true);
                    }
                } else {
                    // A null body, as Retrofit gives for an error status, is handled exactly like
                    // a rejection.
                    SnackbarHelper snackbar = SnackbarHelper.make(activity.messageInput, activity.getResources().getString(R.string.message_not_sent), 0);
                    snackbar.h(activity.getResources().getString(R.string.edit_profile_ok));
                    snackbar.i(Color.RED);
                    snackbar.show();
                    activity.setProgressVisible(false);
                    activity.sendButton.setEnabled(true);
                }
                return;
            }
            default: {
                if (activity.isFinishing()) return;
                if (response.body() != null) {
                    if (((Comment) response.body()).approved) {
                        // Text-only success shows message_sent, with the same action label as the
                        // failure snackbars.
                        SnackbarHelper snackbar = SnackbarHelper.make(activity.messageInput, activity.getResources().getString(R.string.message_sent), 0);
                        snackbar.h(activity.getResources().getString(R.string.edit_profile_ok));
                        snackbar.i(activity.getResources().getColor(R.color.snackbar_action));
                        snackbar.show();
                        activity.setProgressVisible(false);
                        // Unlike kind 0, nothing is cleared or disabled, so the text stays in the
                        // input.
                        activity.confirmDialog.b();
                    } else {
                        SnackbarHelper snackbar = SnackbarHelper.make(activity.messageInput, activity.getResources().getString(R.string.message_not_sent), 0);
                        snackbar.h(activity.getResources().getString(R.string.edit_profile_ok));
                        snackbar.i(Color.RED);
                        snackbar.show();
                        activity.setProgressVisible(false);
                    }
                } else {
                    SnackbarHelper snackbar = SnackbarHelper.make(activity.messageInput, activity.getResources().getString(R.string.message_not_sent), 0);
                    snackbar.h(activity.getResources().getString(R.string.edit_profile_ok));
                    snackbar.i(Color.RED);
                    snackbar.show();
                    activity.setProgressVisible(false);
                }
                return;
            }
        }
    }

    /**
     * Kind 0 updates the views and re-enables sending before checking isFinishing; only the toast
     * waits for that check. Other kinds show the same red snackbar and hide the progress, only
     * while the activity is open.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0: {
                SnackbarHelper snackbar = SnackbarHelper.make(activity.messageInput, activity.getResources().getString(R.string.message_not_sent), 0);
                snackbar.h(activity.getResources().getString(R.string.edit_profile_ok));
                snackbar.i(Color.RED);
                snackbar.show();
                activity.setProgressVisible(false);
                activity.sendButton.setEnabled(true);
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                if (!activity.isFinishing()) {
                    SnackbarHelper snackbar = SnackbarHelper.make(activity.messageInput, activity.getResources().getString(R.string.message_not_sent), 0);
                    snackbar.h(activity.getResources().getString(R.string.edit_profile_ok));
                    snackbar.i(Color.RED);
                    snackbar.show();
                    activity.setProgressVisible(false);
                    t.fillInStackTrace();
                }
                return;
            }
        }
    }
}
