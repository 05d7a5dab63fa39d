/*
 * A Retrofit callback for a status upload: an approved Comment body shows a success toast and
 * finishes the host activity. Every other outcome goes through onFailure, which hides the
 * progress, re-enables share and shows a server error.
 */
package callback;

import android.widget.Toast;

import app.anim.ShareStatusFragment;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Models.Comment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to an image status sent from ShareStatusFragment (kind 16): approved closes
 * Add_Status; otherwise the progress goes and share can be pressed again.
 */
public final class RequestCallback implements Callback {
    public final int kind;
    public final ShareStatusFragment fragment;

    public RequestCallback(int kind, ShareStatusFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The answer can arrive after the activity is gone or closing, and then there is no screen
        // to touch.
        if (fragment.v() == null || fragment.v().isFinishing()) {
            return;
        }
        Comment comment = (Comment) response.body();
        if (comment != null && comment.approved) {
            Toast.makeText(fragment.v(), fragment.v().getString(R.string.done_success), Toast.LENGTH_SHORT).show();
            fragment.v().finish();
            return;
        }
        // A null body or an unapproved comment is treated the same as a network failure.
        onFailure(call, null);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (fragment.v() == null || fragment.v().isFinishing()) {
            return;
        }
        fragment.showProgress(false);
        fragment.share.setEnabled(true);
        Toast.makeText(fragment.v(), fragment.v().getString(R.string.error_server), Toast.LENGTH_SHORT).show();
    }
}
