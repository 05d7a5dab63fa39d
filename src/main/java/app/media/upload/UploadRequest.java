/*
 * Data for one upload job, with Gson mapping each field to a fixed JSON key; the transcode step
 * reads the URI, output path and work id, and writes secondsTag.
 */
package app.media.upload;

import com.google.gson.annotations.SerializedName;

public class UploadRequest {
    @SerializedName("VIDEO_URI")
    public String videoUri;

    @SerializedName("VIDEO_PATH_In_PHONE")
    public String videoPathInPhone;

    @SerializedName("Account_ID")
    public String accountId;

    @SerializedName("WORK_ID")
    public String workId;

    @SerializedName("share_type")
    public int shareType;

    @SerializedName("Seconds_Tag")
    public String secondsTag;

    @SerializedName("notifaction_id")
    public int notificationId;
}
