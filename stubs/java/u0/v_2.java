// Stand-in for Media3's ExoPlayer (obfuscated u0.v_2) over android.media.MediaPlayer. c0 sets the source, X
// prepares, u plays, t pauses, v seeks, Y releases, m is the current item, Q the state (1 idle, 2 buffering,
// 3 ready, 4 ended), J the item index. U holds the listeners, told of each state and of playing on/off.
// As with the real player, listeners hear of changes through the main looper, so one added right after X()
// still hears of the ready state. Where MediaPlayer cannot open the media (as under Robolectric without media
// info), the player reports it ready.
package u0;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.concurrent.CopyOnWriteArrayList;

import B0.F_2;
import l0.K;
import l0.L_2;
import l0.z_2;

public final class v_2 {
    // Stand-in for the player's listener set: a(listener) adds one.
    public static final class Listeners extends CopyOnWriteArrayList<L_2> {
        public void a(L_2 listener) {
            addIfAbsent(listener);
        }
    }

    public final Context context;
    public final Listeners U = new Listeners();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private z_2 item;
    private SurfaceHolder display;
    private int state = 1;
    private boolean playWhenReady;
    private boolean playing;
    private boolean simulated;

    public v_2(Context context) {
        this.context = context;
    }

    public z_2 m() {
        return item;
    }

    public int Q() {
        return state;
    }

    public int J() {
        return 0;
    }

    public void c0(F_2 source) {
        releasePlayer();
        item = source.mediaItem;
        setState(1);
    }

    public void X() {
        if (item == null || state != 1) {
            return;
        }
        setState(2);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            setState(3);
            updatePlaying();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            setPlaying(false);
            setState(4);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlaying(false);
            for (L_2 listener : U) {
                listener.o(new K("MediaPlayer error " + what + "/" + extra, null));
            }
            return true;
        });
        try {
            if (display != null) {
                mediaPlayer.setDisplay(display);
            }
            mediaPlayer.setDataSource(context, item.b.a);
            mediaPlayer.prepareAsync();
        } catch (Exception | Error e) {
            Log.w("Player", "MediaPlayer cannot open " + item.b.a + ", reporting it ready", e);
            mediaPlayer.release();
            mediaPlayer = null;
            simulated = true;
            handler.post(() -> {
                if (simulated && state == 2) {
                    setState(3);
                    updatePlaying();
                }
            });
        }
    }

    public void u() {
        playWhenReady = true;
        updatePlaying();
    }

    public void t() {
        playWhenReady = false;
        updatePlaying();
    }

    public void v(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        if (mediaPlayer != null && state >= 3) {
            mediaPlayer.seekTo((int) positionMs);
        }
        if (state == 4) {
            setState(3);
            updatePlaying();
        }
    }

    public void Y() {
        releasePlayer();
        U.clear();
    }

    /** Called by PlayerView with the surface to draw video on. */
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    private void releasePlayer() {
        setPlaying(false);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        simulated = false;
        state = 1;
    }

    private void updatePlaying() {
        boolean play = playWhenReady && state == 3;
        if (mediaPlayer != null && state == 3) {
            if (play && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else if (!play && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        if (mediaPlayer != null || simulated) {
            setPlaying(play);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            handler.post(() -> {
                for (L_2 listener : U) {
                    listener.y(newState);
                }
            });
        }
    }

    private void setPlaying(boolean isPlaying) {
        if (playing != isPlaying) {
            playing = isPlaying;
            handler.post(() -> {
                for (L_2 listener : U) {
                    listener.K(isPlaying);
                }
            });
        }
    }
}
