package handlers;

import android.content.Intent;
import android.net.Uri;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

import prisavan.msgatiplus.User_Section.Store.Add_Status.Add_Status;

/**
 * Add_Status's activity results by kind: 2 the media-permission answer (a map) opens the picker
 * when any permission was granted, else the screen closes; 1 the picked Uri opens the status
 * editor, or the screen closes when nothing was picked; 0 is unused.
 */
public final class ResultHandler implements ActivityResultCallback {
    public final Add_Status activity;
    public final int kind;

    public ResultHandler(Add_Status activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        if (kind == 2) {
            if (result instanceof Map && ((Map<?, ?>) result).containsValue(Boolean.TRUE)) {
                activity.pickMediaLauncher.launch(new Intent(Intent.ACTION_PICK).setType("*/*")
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"}));
            } else {
                activity.finish();
            }
        } else if (kind == 1) {
            if (result instanceof Uri) {
                activity.showMediaFragment((Uri) result);
            } else {
                activity.finish();
            }
        }
    }
}
