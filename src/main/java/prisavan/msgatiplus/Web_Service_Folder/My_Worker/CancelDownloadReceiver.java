package prisavan.msgatiplus.Web_Service_Folder.My_Worker;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * The cancel action of the status upload notification (VideoTranscodeUploadWorker): stops the
 * work named by "WORK_ID" and removes the notification "id_noti".
 */
public final class CancelDownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"ACTION_CANCEL".equals(intent.getAction())) return;
        String workId = intent.getStringExtra("WORK_ID");
        if (workId != null) {
            P1.p_2.P(context).cancelWorkById(UUID.fromString(workId));
        }
        context.getSystemService(NotificationManager.class).cancel(intent.getIntExtra("id_noti", 0));
    }
}
