package audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import callbacks.UserActionCallback;

/**
 * The one player for chat voice notes: starting a clip stops the one before. mediaPlayer is the
 * current android.media.MediaPlayer, or null when nothing plays.
 */
public final class AudioPlayer {
    public static final int COMPLETED = 2;
    private static AudioPlayer instance;
    public Object mediaPlayer;

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public void play(Context context, Uri uri, UserActionCallback listener) {
        stop();
        MediaPlayer player = MediaPlayer.create(context, uri);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(mp -> listener.updatePlayback(COMPLETED));
        player.start();
        mediaPlayer = player;
    }

    public void stop() {
        MediaPlayer player = (MediaPlayer) mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.stop();
            player.release();
        }
    }
}
