/*
 * Result callback for VideoPlay that acts on a Boolean result. With action 0 a true result calls
 * downloadVideo, with any other action it calls scanSavedFile, and a false result does nothing in
 * either case.
 */
package app.ui;

import prisavan.msgatiplus.Main_App.VideoPlay;

import result.ResultCallback;

public final class VideoPlayCallback implements ResultCallback {
    public final int action;
    public final VideoPlay videoPlay;

    public VideoPlayCallback(VideoPlay videoPlay, int action) {
        this.action = action;
        this.videoPlay = videoPlay;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.action) {
            case 0:
                // A null or non-Boolean result throws while being read here.
                boolean isGranted = ((Boolean) result).booleanValue();
                int i = VideoPlay.UNSET;
                this.videoPlay.getClass();
                if (isGranted) {
                    this.videoPlay.downloadVideo();
                    return;
                }
                return;
            default:
                boolean isGranted2 = ((Boolean) result).booleanValue();
                int i2 = VideoPlay.UNSET;
                this.videoPlay.getClass();
                if (isGranted2) {
                    this.videoPlay.scanSavedFile();
                    return;
                }
        }
    }
}
