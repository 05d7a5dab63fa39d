/*
 * Background WorkManager job that fetches one video through the app's shared Retrofit client and
 * saves it in the app's subfolder of the public Pictures directory, keeping a download
 * notification up to date. doWork reads the URL and notification id from the input data, prepares
 * the notification, strips the media host and runs the call synchronously. downloadVideo streams
 * the body to disk, posts throttled progress and starts a media scan; its result decides whether
 * doWork posts the done message. All posts use the same notificationId, so each replaces the last.
 */
package prisavan.msgatiplus.Web_Service_Folder.Background_Server;

import app.network.ApiClient;

import retrofit2.Response;
import retrofit2.Call;

import notifications.AppNotificationManager;
import notifications.NotificationBuilder;

import permissions.Permissions;

import androidx.work.ListenableWorker.Result;

import scan.MediaScanCallback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.remote2.RemoteService;

import okhttp3.ResponseBody;
import prisavan.msgatiplus.R;

public class Video_Download_Worker extends Worker {
    public final AppNotificationManager notificationManager;
    public final NotificationBuilder notificationBuilder;
    /**
     * Read from the "id_notfi" input entry in doWork, falling back to 0 when it is absent or not
     * an Integer.
     */
    public int notificationId;
    /**
     * lastProgress and lastUpdateTime are the throttle state for progress posts; both start at 0,
     * so the first post comes once progress reaches 3 percent.
     */
    public int lastProgress;
    public long lastUpdateTime;

    public Video_Download_Worker(Context context, WorkerParameters params) {
        super(context, params);

        int sdkInt = Build.VERSION.SDK_INT;
        NotificationManager systemService = (NotificationManager) getApplicationContext().getSystemService(NotificationManager.class);
        // Channels exist only from API 26; the fixed id "download_upload_channel" must match the
        // one given to NotificationBuilder below.
        if (sdkInt >= 26) {
            String str = getApplicationContext().getResources().getString(R.string.download_channel_id);
            String string = getApplicationContext().getResources().getString(R.string.download_channel_name);
            NotificationChannel notificationChannel = new NotificationChannel("download_upload_channel", str, 4);
            notificationChannel.setDescription(string);
            systemService.createNotificationChannel(notificationChannel);
        }
        this.notificationManager = new AppNotificationManager(getApplicationContext());
        this.notificationBuilder = new NotificationBuilder(getApplicationContext(), "download_upload_channel");
    }

    /**
     * Only changes the builder, and nothing is shown until postNotification runs. Every text
     * update also switches to the finished-download icon, including for the failure messages.
     */
    public final void updateNotificationText(String str) {
        this.notificationBuilder.contentTitle = NotificationBuilder.limitLength(str);
        this.notificationBuilder.notification.icon = android.R.drawable.stat_sys_download_done;
    }

    public final void postNotification() {
        // A result of 0 is PERMISSION_GRANTED; without that grant the update is dropped silently.
        if (Permissions.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {

            this.notificationManager.notify(this.notificationId, this.notificationBuilder.build());
        }
    }

    /**
     * Returns true when the file is on disk, either freshly written or already complete, or when
     * no URL was given. It returns false after a write or close failure, and in that case the
     * partial file is removed.
     */
    public final boolean downloadVideo(ResponseBody body, String videoUrl) {
        if (videoUrl == null) {
            updateNotificationText(getApplicationContext().getResources().getString(R.string.download_no_url));

            postNotification();
            return true;
        }

        // Extract video name from URL
        String videoName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);

        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + getApplicationContext().getString(R.string.app_folder));
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File destFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + getApplicationContext().getString(R.string.app_folder) + "/" + videoName);

        if (destFile.exists()) {
            // A file whose size equals the body's reported length counts as already downloaded, so
            // the body is closed and no rescan happens; a file of any other size is deleted and
            // fetched again.
            if (destFile.length() == body.contentLength()) {
                body.close();
                return true;
            } else {
                destFile.delete();
            }
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;

        // stream errors end in the inner catch; failures while closing end in the outer one
        try {
            try {
                byte[] data = new byte[4096];
                long fileSize = body.contentLength();
                inputStream = body.source().inputStream();
                long total = 0;

                outputStream = new FileOutputStream(destFile);
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    outputStream.write(data, 0, count);
                    total += count;

                    // Percent written so far: 3,000,000 of 10,000,000 bytes gives 30. Because
                    // total is a long, total * 100 does not overflow for large files.
                    int progress = (int) ((total * 100) / fileSize);
                    if (progress > lastProgress + 2) {
                        long currentTime = new Date().getTime();
                        // Because of integer division at least 2000 ms must pass, since 1999 ms
                        // gives 1, which is not greater than 1. Together with the
                        // more-than-2-points rule, this limits how often progress is reposted.
                        if ((currentTime - lastUpdateTime) / 1000 > 1) {
                            lastUpdateTime = currentTime;
                            lastProgress = progress;
                            postNotification();
                        }
                    }
                }
                outputStream.flush();

                // Scan the media file
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{destFile.toString()}, null, new MediaScanCallback());
                return true;
            } catch (Exception e) {
                if (destFile.exists()) {
                    destFile.delete();
                }
                updateNotificationText(getApplicationContext().getResources().getString(R.string.download_failed));
                postNotification();
                return false;
            } finally {
                // If a close here throws, even after a successful copy that was about to return
                // true, control moves to the outer catch, which deletes the file and returns
                // false.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (Exception e) {
            updateNotificationText(getApplicationContext().getResources().getString(R.string.download_error));
            postNotification();
            if (destFile.exists()) {
                destFile.delete();
            }
            return false;
        }
    }

    @Override
    public final Result doWork() {

        String videoUrl = getInputData().getString("VIDEO_URI");
        Object obj = getInputData().a.get("id_notfi");
        this.notificationId = obj instanceof Integer ? (Integer) obj : 0;

        if (videoUrl == null) {

            return Result.a();
        }

        this.notificationBuilder.notification.icon = android.R.drawable.stat_sys_download;
        this.notificationBuilder.contentTitle = NotificationBuilder.limitLength(getApplicationContext().getResources().getString(R.string.download_title));
        this.notificationBuilder.priority = 1;
        this.notificationBuilder.setFlag(16, true);

        final RemoteService service;

        try {

            // Both replacements strip the media host, the second for the form written without
            // slashes after the scheme; replaceAll treats its first argument as a regular
            // expression.
            if (videoUrl.startsWith("https://")) {
                videoUrl = videoUrl.replaceAll("https://media.example", "");
            }

            if (videoUrl.startsWith("https:")) {
                videoUrl = videoUrl.replaceAll("https:media.example", "");
            }
            // downloads go through the app's one client, on its base URL
            service = ApiClient.getInstance().retrofit.create(RemoteService.class);

            Call<ResponseBody> call = service.fetch(videoUrl);

            Response response = call.execute();
            // A non-successful response falls through to the final return without changing the
            // notification.
            if (response.isSuccessful()) {

                boolean downloadVideo = downloadVideo((ResponseBody) response.body(), videoUrl);
                if (downloadVideo) {
                    updateNotificationText(getApplicationContext().getResources().getString(R.string.download_done));
                    updateNotificationText(getApplicationContext().getResources().getString(R.string.download_done));
                    postNotification();
                    return Result.a();
                } else {
                    return Result.a();
                }
            }
        } catch (IOException e) {

            // cancelAll clears every notification this app has posted, not only this download's,
            // before the error is rethrown unchecked out of doWork.
            notificationManager.systemManager.cancelAll();
            throw new RuntimeException(e);
        }

        return Result.a();
    }
}
