/*
 * Plays one video passed in by intent extras and shows its message text, category and love state.
 * A copy already saved under the public Pictures folder is preferred over the remote path.
 * onCreate builds the player once, gives it a new media source only when its current item differs,
 * and wires the share, download and love buttons. Downloading hands the path and notification id
 * to Video_Download_Worker and shows an interstitial. Sharing scans the saved file and sets
 * adPending, so onRestart shows one interstitial on return; onPause calls t() on the player and
 * onDestroy calls Y() and clears it.
 */
package prisavan.msgatiplus.Main_App;

import B0.E_2;
import B0.F_2;

import G0.f_2;

import app.ui.AudioContextWrapper;
import app.ui.ListenerHolder;
import app.ui.VideoPlayCallback;
import app.ui.PlayerEventListener;
import app.ui.ShareScanListener;
import app.ui.PlayControlClickListener;
import app.ui.MessageHandlerCallback;

import H3.e_2;

import O1.h_2;
import O1.u_2;

import P1.p_2;

import X1.n_2;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.media.session.b_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.C_2;
import androidx.media3.ui.PlayerView;

import b1.i_2;

import f.g_2;

import java.io.File;
import java.util.HashMap;

import l0.w_2;
import l0.z_2;

import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.Web_Service_Folder.Background_Server.Video_Download_Worker;

import o0.l_2;
import o0.t_2;

import u0.j;
import u0.v_2;

import o.o_2;
import prisavan.msgatiplus.R;

public class VideoPlay extends Base_Actvity {
    public static final int UNSET = 0;
    public v_2 player;
    public Intent intent;
    public PlayerView playerView;
    public String videoPath;
    public int loved;
    public ImageView shareButton;
    public TextView titleView;
    public TextView captionView;
    public ProgressBar progressBar;
    public String messageText;
    public String category;
    public int notificationId;
    public ImageView downloadButton;
    public ImageView loveButton;
    /**
     * Set to 1 after a share scan starts; onRestart shows one interstitial and resets it to UNSET.
     */
    public int adPending = UNSET;
    public final VideoPlay activity = this;
    /**
     * Both launchers are registered as field initializers during construction, which meets the
     * AndroidX rule that registerForActivityResult be called before the activity is started. They
     * differ only in the callback argument, 0 or 1.
     */
    public final g_2 permissionLauncher = (g_2) this.registerForActivityResult(new C_2(3), new VideoPlayCallback(this, 0));
    public final g_2 settingsLauncher = (g_2) this.registerForActivityResult(new C_2(3), new VideoPlayCallback(this, 1));

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every context lookup of this activity goes through the AudioContextWrapper placed around
        // the base.
        super.attachBaseContext(new AudioContextWrapper(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        // UI references
        this.titleView = findViewById(R.id.title_view);
        this.captionView = findViewById(R.id.caption_view);
        ImageView rotateButton = findViewById(R.id.rotate_button);
        ImageView forwardButton = findViewById(R.id.forward_button);
        ImageView rewindButton = findViewById(R.id.rewind_button);
        this.shareButton = findViewById(R.id.share_button);
        this.downloadButton = findViewById(R.id.download_button);
        this.loveButton = findViewById(R.id.love_button);
        this.playerView = findViewById(R.id.player_view);
        this.progressBar = findViewById(R.id.video_progress);

        // Get intent extras
        this.intent = this.getIntent();
        // idm and love default to 0, while caty, messg and vidp are null when absent. vidp is
        // dereferenced below without a check, so callers must supply it.
        this.notificationId = this.intent.getIntExtra("idm", 0);
        this.category = intent.getStringExtra("caty");
        this.messageText = intent.getStringExtra("messg");
        intent.getStringExtra("vidn");
        this.videoPath = intent.getStringExtra("vidp");
        this.loved = intent.getIntExtra("love", 0);

        // Display messageText
        this.titleView.setText(this.messageText);
        this.captionView.setText(this.category);

        Uri.parse(videoPath);
        this.progressBar.setVisibility(View.VISIBLE);
        this.downloadButton.setOnClickListener(new PlayControlClickListener(this, 2));

        // The file name is the text after the last slash, for example "a/b/clip.mp4" gives
        // "clip.mp4". A path with no slash is used whole, since lastIndexOf returns -1 and the
        // substring starts at 0.
        String fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        // This is the same folder and file-name rule that scanSavedFile uses; the folder is
        // created when missing.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + this.getString(R.string.app_folder));
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File localFile = new File(folder, fileName);
        Uri mediaSourceUri;
        // A saved copy wins: its local path is played, otherwise the original vidp value.
        if (localFile.exists()) {
            mediaSourceUri = Uri.parse(localFile.getPath());
        } else {
            mediaSourceUri = Uri.parse(videoPath);
        }

        
        // 500 is the message code handed to MessageHandlerCallback variant 2, not a delay.
        // sendEmptyMessage queues it at once on this thread's looper.
        new Handler(new MessageHandlerCallback(2, this)).sendEmptyMessage(500);

        // ExoPlayer setup
        if (this.player == null) {
            this.player = new j(this).a();
            this.playerView.setControllerAutoShow(false);
            this.playerView.setUseController(false);
            this.playerView.setPlayer(this.player);
        }

        z_2 mediaItem = z_2.a(mediaSourceUri);

        // Only set media source if not already playing the same URI
        z_2 currentItem = this.player.m();
        // needSetSource stays true unless currentItem, currentItem.b and currentItem.b.a are all
        // non-null and the string of currentItem.b.a equals that of mediaSourceUri. Any null in
        // that chain therefore forces a new source.
        boolean needSetSource = true;
        if (currentItem != null && currentItem.b != null && currentItem.b.a != null) {
            needSetSource = currentItem.b.a.toString().equals(mediaSourceUri.toString()) ? false : true;
        }

        if (needSetSource) {
            l_2 cacheFactory = new l_2();
            
            cacheFactory.b = b_2.r(this);
            
            f_2 bandwidthMeter = new f_2();
            bandwidthMeter.d = t_2.y(this, this.getResources().getString(R.string.app_folder));
            i_2 audioPlayer = new i_2(this, bandwidthMeter);
            cacheFactory.d = audioPlayer;
            
            cacheFactory.a = 2;
            H0.l_2 extractorsFactory = new H0.l_2();
            E_2 mediaSourceFactory = new E_2(0, extractorsFactory);
            new o_2(5);
            r4.e_2 loadErrorHandlingPolicy = new r4.e_2(6);
            w_2 mediaItem2 = mediaItem.b;
            mediaItem2.getClass();

            F_2 progressiveMediaSource = new F_2(mediaItem, cacheFactory, mediaSourceFactory, loadErrorHandlingPolicy, 1048576);
            this.player.c0(progressiveMediaSource);
            this.player.X();
        }

        this.progressBar.setVisibility(View.VISIBLE);

        this.player.U.a(new PlayerEventListener(0, this));
        this.player.u();

        // A love extra of 0 shows favorite_off; any other value shows favorite_on.
        if (this.loved == 0) {
            this.loveButton.setImageResource(R.drawable.favorite_off);
        } else {
            this.loveButton.setImageResource(R.drawable.favorite_on);
        }

        // PlayControlClickListener arguments: 0 share, 1 love, and 2 for the download button set
        // earlier.
        this.loveButton.setOnClickListener(new PlayControlClickListener(this, 1));
        this.shareButton.setOnClickListener(new PlayControlClickListener(this, 0));
        this.x().a(this, new ListenerHolder(this, 3));
    }

    /**
     * Queues the download and shows an interstitial straight away, without waiting for the work to
     * finish. The input map stores the path under "VIDEO_URI" and the notification id under
     * "id_notfi". The request is enqueued through the application context rather than the
     * activity.
     */
    public final void downloadVideo() {

        HashMap<String, Object> inputData = new HashMap<>();
        inputData.put("VIDEO_URI", this.videoPath);
        inputData.put("id_notfi", this.notificationId);

        h_2 data = new h_2(inputData);
        h_2.c(data);


        e_2 workRequest = new e_2(Video_Download_Worker.class);
        n_2 wsc = (n_2) workRequest.K;
        wsc.e = data;
        u_2 work = workRequest.z();
        p_2.P(this.getApplicationContext()).k(work);

        Ads_InterstitialAd.show_ads(this, null);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Consumes the flag set by scanSavedFile, so coming back after a share shows one
        // interstitial.
        if (this.adPending == 1) {
            Ads_InterstitialAd.show_ads(this, null);
            this.adPending = UNSET;
        }
    }

    /**
     * Looks for the saved copy by the same folder and file-name rule as onCreate. If it exists,
     * the file is scanned, ShareScanListener receives it, and adPending becomes 1. Otherwise a
     * long toast is shown and no ad is queued.
     */
    public final void scanSavedFile() {
        String videoFileName = this.videoPath.substring(this.videoPath.lastIndexOf("/") + 1);
        File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + this.activity.getString(R.string.app_folder)), videoFileName);
        if (imageFile.exists()) {
            MediaScannerConnection.scanFile(this.activity, new String[]{imageFile.toString()}, null, new ShareScanListener(this, imageFile));
            this.adPending = 1;
        } else {
            Toast.makeText(this.activity, this.getResources().getString(R.string.image_not_loaded), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onDestroy() {
        // The field is set to null after Y(), so onPause and any repeat of this check skip it.
        if (this.player != null) {
            this.player.Y();
            this.player = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (this.player != null) {
            this.player.t();
        }
        super.onPause();
    }
}
