/*
 * Runs one queued video upload in the background. It decodes the upload request from the work
 * input and saves it in preferences under a key holding this work's id, shows a cancellable
 * progress notification, copies the local video to its upload path and reads its duration, then
 * sends it as a multipart form. Progress from the request body drives the notification through the
 * shared builder, which must exist before updateNotificationState or postNotification run.
 * Approval deletes both files and clears the saved entry; a rejection or request error asks for a
 * retry; an exception that escapes, including cancellation, deletes the files, removes the
 * notification and fails the work.
 */
package prisavan.msgatiplus.Web_Service_Folder.My_Worker

import D.AppNotificationManager
import D.NotificationBuilder

import E.ContextPermissions

import channels.ChannelFactory
import C7.FileRequestBody

import prefs.PrefsManager

import app.network.ApiClient

import com.google.gson.Gson

import app.media.upload.UploadRequest

import okhttp3.MultipartBody.Part as MultipartPart

import prisavan.msgatiplus.R
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

import java.io.File
import java.util.concurrent.Future

class VideoTranscodeUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Set as the first step of the async block and used both for posting and for cancelling the
     * notification in the outer handler.
     */
    private lateinit var notificationManager: AppNotificationManager
    /**
     * Stays 0 until the request is decoded; it is then the notification id and the request code of
     * both cancel PendingIntents, and the outer handler reloads it from the saved entry.
     */
    private var notificationId = 0
    private var notificationBuilder: NotificationBuilder? = null
    private var future: Future<*>? = null

    private var stage = 0
    /**
     * Null until decoded from the input; the copy step writes secondsTag into it before the upload
     * reads it.
     */
    private var uploadInfo: UploadRequest? = null

    /**
     * The same id names the channel created in doWork and the channel the builder posts to.
     */
    private val channelId = "download_upload_channel"

    /**
     * All steps run inside one async job on the IO dispatcher, and its awaited result is the work
     * result, so the single outer catch sees both failures and cancellation.
     */
    override suspend fun doWork(): Result {
        // Declared var because it is replaced by the re-serialized request before being saved.
        var jsonPayload = inputData.getString("data")
        val context = applicationContext
        return withContext(Dispatchers.IO) {
            try {
                val deferred = async {
                    notificationManager = AppNotificationManager(context)
                    val manager = applicationContext.getSystemService(NotificationManager::class.java)
                    // Channels exist only from API 26, so older releases skip this and post
                    // without one.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        val name = applicationContext.getString(R.string.transfer_channel)
                        val descriptionText = applicationContext.getString(R.string.transfer_channel_description)
                        val channel = ChannelFactory.create(channelId, name)
                        channel.setDescription(descriptionText)
                        manager!!.createNotificationChannel(channel)
                    }

                    // 1. Populate uploadInfo from jsonPayload
                    val jsonEncoder = Gson()
                    try {
                        if (jsonPayload == null) {
                            Result.success()
                            // Cancelling this async job makes deferred.await() throw, so control
                            // reaches the outer catch, which clears the saved entry and returns
                            // failure.
                            cancel()
                            return@async Result.failure()
                        }
                        // A parse error is caught below and leaves uploadInfo null, which the
                        // check after the catch turns into the same cancel path.
                        uploadInfo = jsonEncoder.fromJson(jsonPayload, UploadRequest::class.java)
                        notificationId = uploadInfo!!.notificationId
                        // Persist the initial upload info
                        jsonPayload = jsonEncoder.toJson(uploadInfo)
                        // The upload info is saved under this worker's own key so the outer handler
                        // can find the file paths and notification id after a failure, and never
                        // another upload's.
                        PrefsManager.getInstance(applicationContext).saveString("upload_video_data_info$id", jsonPayload)
                    } catch (ex: Exception) {
                        Log.e("here_crash", "Custom Crash Log:line 96", ex);
                        ex.fillInStackTrace()
                    }

                    if (uploadInfo == null) {
                        Result.success()
                        cancel()
                        return@async Result.failure()
                    }

                    // 2. Progress notification with a cancel action
                    val cancelIntent = Intent(applicationContext, CancelDownloadReceiver::class.java).apply {
                        // The broadcast carries this work's id, the notification id and a CANCEL
                        // type to CancelDownloadReceiver.
                        putExtra("WORK_ID", id.toString())
                        uploadInfo?.let { putExtra("id_noti", it.notificationId) }
                        putExtra("TYPE", "CANCEL")
                        action = "ACTION_CANCEL"
                    }
                    // Both cancel PendingIntents use the notification id as request code with the
                    // same action and component, so they match each other and no other upload's.
                    // FLAG_UPDATE_CURRENT replaces their extras with this worker's id.
                    val pendingCancelIntent = PendingIntent.getBroadcast(applicationContext, notificationId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                    val builder = NotificationBuilder(applicationContext, channelId)
                    notificationBuilder = builder
                    // Starts with the download icon; the updateNotificationState call below
                    // switches it to the upload-done icon before the next post.
                    builder.notification.icon = android.R.drawable.stat_sys_download
                    builder.contentTitle = NotificationBuilder.limitCharSequenceLength(applicationContext.getString(R.string.downloading))
                    // High priority
                    builder.priority = 1
                    builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                    builder.contentIntent = pendingCancelIntent
                    notificationBuilder!!.progressMax = 100
                    notificationBuilder!!.progress = 1
                    // Ongoing stays set through every progress post and is cleared only by the
                    // final success or error state.
                    notificationBuilder!!.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                    // Only-alert-once keeps each progress repost from alerting again.
                    notificationBuilder!!.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)

                    // Add Cancel Action button
                    val cancelActionIntent = Intent(applicationContext, CancelDownloadReceiver::class.java).apply {
                        putExtra("WORK_ID", id.toString())
                        uploadInfo?.let { putExtra("id_noti", it.notificationId) }
                        putExtra("TYPE", "CANCEL")
                        action = "ACTION_CANCEL"
                    }
                    val pendingCancelActionIntent = PendingIntent.getBroadcast(applicationContext, notificationId, cancelActionIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    notificationBuilder!!.addAction(
                        R.drawable.ic_speed,
                        applicationContext.getString(R.string.cancel),
                        pendingCancelActionIntent
                    )

                    postNotification()

                    val downloadTitle = applicationContext.getString(R.string.downloading)
                    applicationContext.getString(R.string.transfer_in_progress)
                    // Changes only the builder; nothing is shown until the post at the start of
                    // the upload step.
                    updateNotificationState(downloadTitle, false, 100, 1)

                    // 3. Video TRANSCODING AND COMPRESSING

                    // Start transcoding
                    val transcodeOk = withContext(Dispatchers.IO) {
                        // No transcoder in this build: the local copy is uploaded as it is, with
                        // its length in milliseconds as the duration. A missing copy ends the work
                        // with failure and is not retried.
                        val copy = File(uploadInfo!!.videoUri)
                        // Overwrite is on, so a retry replaces a copy left by an earlier attempt.
                        if (copy.exists()) copy.copyTo(File(uploadInfo!!.videoPathInPhone), true)
                        // The duration is read from the source file and the retriever is released
                        // in finally; a missing source makes setDataSource throw, and that
                        // exception or a null result both give "0", while a 12.5 s clip gives
                        // "12500".
                        uploadInfo!!.secondsTag = try {
                            MediaMetadataRetriever().run { try { setDataSource(copy.path); extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) } finally { release() } }
                        } catch (e: Exception) {
                            null
                        } ?: "0"
                        // Success means only that the target exists, so a target left by an
                        // earlier attempt also passes.
                        File(uploadInfo!!.videoPathInPhone).exists()
                    }

                    if (!transcodeOk) {
                        // Returning here skips the outer catch, so both files and the saved entry
                        // are left as they are.
                        return@async Result.failure()
                    }

                    // --- Upload the completed file ---
                    return@async withContext(Dispatchers.IO) {
                        // The account row is looked up by the request's accountId and gets this
                        // app's package name before it is sent.
                        val accountStatus =
                            DB_Manager_User.DB_Manager(applicationContext).accounts_do()
                                .get_accounts_by_id(uploadInfo!!.accountId)
                        accountStatus.setPackage_name(applicationContext.packageName)
                        // videoFile is the upload copy that is sent; videoFileLarge is the source,
                        // and both are deleted only after approval.
                        val videoFile = File(uploadInfo!!.videoPathInPhone)
                        val videoFileLarge = File(uploadInfo!!.videoUri)
                        stage = 1
                        val statusNotificationTitle = applicationContext.getString(R.string.uploading)
                        applicationContext.getString(R.string.transfer_in_progress)
                        // Resets the bar to 0 of 100 for the upload phase, keeping the
                        // notification ongoing.
                        updateNotificationState(statusNotificationTitle,false,100,0)
                        postNotification()

                        // Reports upload progress to the notification
                        val progressListener = { progress: Int ->
                            notificationBuilder!!.progress = progress
                            postNotification()
                        }

                        fun createRequestBody(file: File) =
                            FileRequestBody().apply { this.file = file; listener = progressListener }

                        // Sends the upload copy under the form field "file" with its own file
                        // name.
                        val part = MultipartPart.createFormData(
                            "file",
                            videoFile.name,
                            createRequestBody(videoFile)
                        )

                        try {
                            // The client is created once on first use and then shared through the
                            // static instance.
                            if (ApiClient.instance == null) {
                                ApiClient.instance = ApiClient()
                            }
                            // secondsTag.toInt() runs inside the try, so a non-numeric tag ends in
                            // the error notification and a retry, while "0" sends 0.
                            val response =
                                ApiClient.instance!!.service.sendStoreCoroutine(
                                    accountStatus,
                                    7,
                                    null,
                                    uploadInfo!!.secondsTag.toInt(),
                                    part,
                                    uploadInfo!!.shareType
                                )
                            if (response.approved) {
                                if (videoFile.exists()) {
                                    videoFile.delete()
                                }
                                if (videoFileLarge.exists()) {
                                    videoFileLarge.delete()
                                }
                                // Clearing the entry means a later exception in this run finds
                                // nothing for the outer handler to delete.
                                PrefsManager.getInstance(applicationContext).saveString("upload_video_data_info$id", null)
                                // SUCCESS Notification
                                notificationBuilder!!.actions.clear()
                                val uploadTitle = applicationContext.getString(R.string.upload_done)
                                notificationBuilder!!.contentTitle = NotificationBuilder.limitCharSequenceLength(uploadTitle)
                                notificationBuilder!!.notification.icon = android.R.drawable.stat_sys_upload_done
                                // Max and progress of 0 replace the 0 to 100 bar used during the
                                // upload.
                                notificationBuilder!!.progressMax = 0
                                notificationBuilder!!.progress = 0
                                notificationBuilder!!.setFlag(Notification.FLAG_ONGOING_EVENT, false)
                                notificationBuilder!!.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                                // 20000 ms, so the done notification is dismissed after 20
                                // seconds.
                                notificationBuilder!!.timeout = 20000L
                                postNotification()

                                response.approved
                            } else {
                                // ERROR 2: SERVER REJECTED (FAILURE Notification)
                                val uploadTitle = applicationContext.getString(R.string.error)
                                // With isError true the builder gets the error icon, a 0 of 0 bar,
                                // no ongoing flag and auto-cancel, but it keeps the cancel action.
                                updateNotificationState(uploadTitle,true,0,0)

                                postNotification()

                                // False here and in the catch becomes Result.retry() below, so
                                // both files and the saved entry stay for the next run.
                                response.approved
                            }
                        } catch (e: Exception) {
                            // ERROR 1: EXCEPTION THROWN (FAILURE Notification)
                            val uploadTitle = applicationContext.getString(R.string.error)
                            updateNotificationState(uploadTitle,true,0,0)

                            postNotification()
                            false
                        }
                    }.let { if (it) Result.success() else Result.retry() }
                }
                deferred.invokeOnCompletion { }
                // Stopping the work makes this await throw a CancellationException, which is also
                // an Exception, so a stopped upload goes through the cleanup below.
                deferred.await()
            } catch (e: Exception) {
                // FINAL CANCELLATION HANDLER

                // 1. Cancel the executor job
                future?.cancel(true)
                future = null

                PrefsManager.getInstance(applicationContext)
                // Reads the entry saved at the start, so the paths and notification id come from
                // the decoded request rather than from the input.
                val jsonUploadInfo = PrefsManager.preferences.getString("upload_video_data_info$id", null)

                val currentInfo = jsonUploadInfo?.let { json ->
                    Gson().fromJson(json, UploadRequest::class.java).also {
                        // Sets the field from the saved request so the stored id replaces the one
                        // from this run.
                        notificationId = it.notificationId
                    }
                }
                // With no saved entry, because decoding failed or the upload was approved, there
                // are no files to delete and no notification to cancel.
                if (currentInfo != null) {
                    // 4. Cleanup and UI Update
                    if (currentInfo?.videoPathInPhone != null) {
                        val videoFile = File(currentInfo.videoPathInPhone)
                        if (videoFile.exists()) {
                            videoFile.delete()
                        }
                    }
                    if (currentInfo?.videoUri  != null) {
                        val videoFile = File(currentInfo.videoUri)
                        if (videoFile.exists()) {
                            videoFile.delete()
                        }
                    }
                    val notificationId = currentInfo.notificationId

                    // Cancel the notification
                    if (ContextPermissions.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Cancelling needs the same permission as posting, so without it the
                        // notification stays.
                        notificationManager.systemNotificationManager.cancel(null, notificationId) // Cancel specific notification
                    }
                }
                // The entry is cleared on every path through this handler, whether or not it was
                // found.
                PrefsManager.getInstance(applicationContext).saveString(
                    "upload_video_data_info$id",
                    null
                )
                Log.e("here","Exception____" + e.toString())
                // The handler always reports failure, so a cancelled or crashed upload is not
                // retried.
                return@withContext Result.failure()
            }
        }
    }

    /**
     * Changes only the shared builder, so callers must follow it with postNotification. An error
     * makes the notification dismissible with the error icon, otherwise it stays ongoing with the
     * upload-done icon; updateNotificationState(title, true, 0, 0) gives the final error state.
     */
    private fun updateNotificationState(text: String, isError: Boolean, progressMax: Int, progress: Int) {
        val builder = notificationBuilder!!
        builder.contentTitle = NotificationBuilder.limitCharSequenceLength(text)
        val icon = when {
            isError -> android.R.drawable.stat_notify_error
            else -> android.R.drawable.stat_sys_upload_done
        }
        builder.notification.icon = icon
        builder.progressMax = progressMax
        builder.progress = progress
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, !isError)
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, isError)
    }

    /**
     * Builds a fresh notification from the builder on each call; without the permission the post
     * is skipped, but the builder keeps its state, so the next allowed post shows the latest
     * values.
     */
    private fun postNotification() {
        if (ContextPermissions.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            notificationManager.notify(notificationId, notificationBuilder!!.build())
        }
    }
}
