package app.media.upload;

import m5.b_2;

/**
 * Annotation keys keep their mixed case and spelling exactly as written, such as notifaction_id.
 */
public class UploadRequest {
    @b_2("VIDEO_URI")
    public String videoUri;

    @b_2("VIDEO_PATH_In_PHONE")
    public String videoPathInPhone;

    @b_2("Account_ID")
    public String accountId;

    @b_2("WORK_ID")
    public String workId;

    @b_2("share_type")
    public int shareType;

    @b_2("Seconds_Tag")
    public String secondsTag;

    @b_2("notifaction_id")
    public int notificationId;
}
