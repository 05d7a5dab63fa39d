package results;

import android.app.Activity;
import android.widget.Toast;

import prisavan.msgatiplus.R;

/**
 * Activity results of the user section by kind. 10: Mainusercaty's POST_NOTIFICATIONS request;
 * a refusal is told with a toast, since push notices will not show.
 */
public final class ActivityResultHandler implements ResultCallback {
    public final int kind;
    public final Activity activity;

    public ActivityResultHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        if (kind == 10 && Boolean.FALSE.equals(result)) {
            Toast.makeText(activity, activity.getString(R.string.permission_post_notifications), Toast.LENGTH_SHORT).show();
        }
    }
}
