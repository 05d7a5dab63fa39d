package prisavan.msgatiplus.mainclass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.n;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.database.MessageRepository;
import prisavan.msgatiplus.utils.AppSettings;
import prisavan.msgatiplus.utils.NetworkChecker;

public class VideoPlay extends Base_Actvity
{
    //START VARIABLADES//

    Intent currentIntent;
    // ID من قاعدة البيانات
    public int messageId;
    public String category;
    public int favourite; // الوضعية
    public String messageTitle;
    public String videoName;
    public String videoUrl;
    public int pendingShare; // حالة الانتظار لمشاركة الفيديو

    private NotificationManagerCompat notificationManager;

    //* Id for the channel
    private String channelId = "video_this"; // معرف القناة
    NotificationChannel downloadChannel; // قناة الاشعار
    //* the notification
    n notificationBuilder = new n(this,channelId);
    int maxProgress = 100; // الحد الأقصى للتقدم

    TextView titleTextView; // متغير لعرض العنوان
    TextView categoryTextView; // متغير لعرض التصنيف
    ImageView newsButton;
    ImageView copyButton;
    ImageView whatsappButton;
    ImageView facebookButton;
    ImageView shareButton;
    ImageView favouriteButton; //* ImageView have 2 States one is active and the other is not active*//

    //* for the video download and  play//
    VideoView videoView;
    ProgressBar progressBar;

    MediaController mediaController;
    private boolean looping = false;

    //* for ads//
    com.google.android.gms.ads.w.a interstitialAd;
    Context context = this;
    //END VARIABLADES //
    private void startDownload(){
        if (new NetworkChecker(this).isConnected()) {
            // Only one file name is tracked. Starting a different video replaces it, while the
            // same name while it is still recorded only shows a toast.
            if (AppSettings.currentDownload == null || !AppSettings.currentDownload.equals(videoName)) {
                new VideoDownloadTask(getApplicationContext()).execute(new String[]{videoUrl, videoName});
                // Notification
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This must run before the first notify on Android O and later. Creating a
                    // channel with an existing id does not create a second one.
                    downloadChannel = new NotificationChannel(channelId, "download", NotificationManager.IMPORTANCE_DEFAULT);
                    //* to set the description for user  for this notification*/
                    downloadChannel.setDescription("pross_down");

                    // This local variable shadows the NotificationManagerCompat field, which is
                    // the one used by notify below.
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    if (notificationManager != null) {
                        // لأضافة القناة
                        notificationManager.createNotificationChannel(downloadChannel);
                    }
                }
                // A fresh builder per download so state from an earlier run does not carry over.
                notificationBuilder = new n(context,channelId);
                notificationBuilder.u(R.mipmap.ic_launcher);
                notificationBuilder.h("جاري تنزيل الفيديو");
                notificationBuilder.g(messageTitle);
                notificationBuilder.r(-1);
                notificationBuilder.s(maxProgress, 0, false);
                notificationBuilder.p(true);
                notificationBuilder.q(true);
                notificationBuilder.c(true);
                //* Next we Need To notify the notificationmanger the notification
                notificationManager.notify(messageId, notificationBuilder.a());
                // This is set after execute() so the same video cannot be queued twice from
                // repeated taps.
                AppSettings.currentDownload = videoName;
                // اظهار الاعلان قبل التنزيل
                if (interstitialAd == null) loadInterstitialAd();
                else interstitialAd.d(this);
            } else {
                Toast.makeText(context, "جاري تحميل الفيديو", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(context, "تحقق من اتصال الانترنت", Toast.LENGTH_SHORT).show();
        }
    }
    private void loadInterstitialAd()
    {
        if (interstitialAd == null)
        {
            //* arguments: context, ad unit id, ad request, load callback
            com.google.android.gms.ads.w.a.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", d.a.a.a.a.t(), new InterstitialLoadCallback2(this));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new BaseContextWrapper(newBase));
    }


    // عند العودة للواجهة

    @Override
    protected void onRestart() {
        super.onRestart();
        // عرض إعلان عند الضغط على زر المشاركة بعد العودة
        if (pendingShare == 1) {
            // Reset right after, so the ad appears once per share.
            if (interstitialAd == null) loadInterstitialAd();
            else interstitialAd.d(this);
            pendingShare = 0;
        }
    }

    // مشاركة الفيديو
    private void shareVideo() {
        // Same folder and name that VideoDownloadTask writes to, Pictures/<app_name>/<videoName>.
        File movieFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name) + "/" + videoName);
        if (movieFile.exists()) {
            MediaScannerConnection.scanFile(context, new String[]{movieFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    Uri contentUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(movieFile) : uri;
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_STREAM, contentUri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(share, null));
                }
            });
            // Set as soon as the scan starts. onRestart shows the ad when the user comes back from
            // the chooser.
            pendingShare = 1;
        }
        else Toast.makeText(context, "يجب تحميل الفيديو اولا", Toast.LENGTH_LONG).show();
    }
    @Override
    //* when the user back from intent(this activity go how it coming)
    public void onBackPressed()
    {
        super.onBackPressed();
        // finish and the transition override follow the default back handling, so the activity
        // slides out to the left.
        finish();
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            overridePendingTransition(R.anim.no_animation, R.anim.slide_out_left);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        titleTextView = (TextView) findViewById(R.id.meesgtitlevid);
        categoryTextView = (TextView) findViewById(R.id.meesgcatytitlevid);
        newsButton = (ImageView) findViewById(R.id.meesgnewsvid);
        copyButton = (ImageView) findViewById(R.id.meesgcopyvid);
        facebookButton = (ImageView) findViewById(R.id.meesgfacbbokvid);
        whatsappButton = (ImageView) findViewById(R.id.meesgwhatsvid);
        shareButton = (ImageView) findViewById(R.id.meesgsharevid);
        favouriteButton = (ImageView) findViewById(R.id.meesgfivrtvid);// الصورة التي تحدد الوضعية
        videoView = (VideoView) findViewById(R.id.vidovid);
        progressBar = (ProgressBar) findViewById(R.id.prssosvid);
        //*----NOTIFICATION----//
        //-1- Vital to add so the notification appears

        notificationManager = NotificationManagerCompat.from(this);

        currentIntent = getIntent();
        // Missing extras give 0 for ints and null for strings. A null videoUrl reaches Uri.parse
        // below.
        messageId = currentIntent.getIntExtra("idm",0);
        category = currentIntent.getStringExtra("caty");
        messageTitle = currentIntent.getStringExtra("messg");
        videoName = currentIntent.getStringExtra("vidn");
        videoUrl = currentIntent.getStringExtra("vidp");
        favourite = currentIntent.getIntExtra("love",0);

        titleTextView.setText(messageTitle);
        categoryTextView.setText(category);

        mediaController = new MediaController(this);
        Uri video = Uri.parse(videoUrl);

        looping = true;
        progressBar.setVisibility(View.VISIBLE);

        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Request code 2 routes to shareVideo in onRequestPermissionsResult. Both branches
                // send the same request.
                if (Build.VERSION.SDK_INT>=22)
                {
                    if (ContextCompat.checkSelfPermission(VideoPlay.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                    {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(VideoPlay.this, "android.permission.WRITE_EXTERNAL_STORAGE")) ActivityCompat.requestPermissions(VideoPlay.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                        else ActivityCompat.requestPermissions(VideoPlay.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                    }
                    else shareVideo();
                }
                else shareVideo();
            }
        });

        // تحديد موقع الفيديو
        String root = Environment.getExternalStorageDirectory().getPath();
        File myDir = new File(root + "/مسجاتي بلس");

        if (!myDir.exists()) myDir.mkdir();
        // Plays the local copy when it exists in the download folder, otherwise streams videoUrl.
        File fileToCheck = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name)), videoName);
        Uri uri;
        if(fileToCheck.exists()) uri = Uri.parse(fileToCheck.getPath());
        else uri = Uri.parse(videoUrl);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // looping is set to true in onCreate, so playback restarts on every completion.
                if(looping)
                    videoView.start();
            }
        });

        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                mediaController.setAnchorView(videoView);
                mediaController.setMediaPlayer(videoView);
                videoView.setMediaController(mediaController);
                videoView.setVideoURI(uri);
                videoView.start();
                // تحميل الاعلان البيني
                loadInterstitialAd();
                // Returning false lets Handler.handleMessage run as well. It is not overridden
                // here.
                return false;
            }
        });
        // 500 is only the message "what", not a delay. Posting defers player setup until after
        // onCreate returns, on the main thread's looper.
        handler.sendEmptyMessage(500);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Hidden only once the player is prepared. If preparation fails it stays visible.
                progressBar.setVisibility(View.GONE);
            }
        });

        // 0 shows the "off" icon and any other value shows "on". A click sets 1 to 0 and anything
        // else to 1.
        if (favourite==0)favouriteButton.setImageResource(R.drawable.ic_favourites_off);
        else favouriteButton.setImageResource(R.drawable.ic_favourites);
        // عندما يضغط المستخدم على ايقونة المفضلة
        favouriteButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The database is written before the icon and field change, so a throw leaves the
                // screen unchanged.
                MessageRepository check = new MessageRepository(context);
                if (favourite==1)
                {
                    check.setFavourite(messageId,0);
                    favouriteButton.setImageResource(R.drawable.ic_favourites_off);
                    Toast.makeText(context, "تمت الازالة من المفضلة",Toast.LENGTH_SHORT).show();
                    favourite = 0;
                } else
                {
                    check.setFavourite(messageId,1);
                    favouriteButton.setImageResource(R.drawable.ic_favourites);
                    Toast.makeText(context, "تمة الاضافة الى المفضلة",Toast.LENGTH_SHORT).show();
                    favourite = 1;
                }
            }
        });
        // Request code 0 routes to startDownload once granted. Below API 22 the check is skipped.
        whatsappButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //* when the button is clicked the user have to make sure he give the permission fo rthe app
                //* to save data on the device storge
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && ContextCompat.checkSelfPermission(VideoPlay.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                {
                    //* WRITE_EXTERNAL_STORAGE is vital for write in the device storege
                    if (ActivityCompat.shouldShowRequestPermissionRationale(VideoPlay.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        //* the user has denied the permission before, ask again
                        ActivityCompat.requestPermissions(VideoPlay.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                    else
                    {
                        //* first request of the permission
                        ActivityCompat.requestPermissions(VideoPlay.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    }
                }
                else
                {
                    //* else mean that the app has now the permissions for savegin in the device
                    startDownload();
                }
            }
        });

    }

    @SuppressLint("StaticFieldLeak")
    class VideoDownloadTask extends AsyncTask
    {
        private Context context;
        private String downloadSuccess = "false";
        //constructor
        VideoDownloadTask(Context context)
        {
            this.context = context;
        }
        @Override
        protected Object doInBackground(Object[] Obj) {
            // This is the array passed to execute(): index 0 is the URL and index 1 is the file
            // name.
            String[] strstringUrlVideDown = (String[]) Obj; //* Array include Two strngs 0 is the video url and 1 is the video file name
            InputStream input = null;
            OutputStream output = null;
            File myDir = null;
            HttpURLConnection connection = null;
            String toast = null;  // * the error message returned when the download fails
            int fileLength;
            try {
                URL urlVideo = new URL(strstringUrlVideDown[0]);
                connection = (HttpURLConnection) urlVideo.openConnection();
                connection.connect();
                // Any status other than 200 comes back as a message string. onPostExecute treats
                // every result except "true" as a failure.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    toast = "Server returned HTTP " + connection.getResponseCode() + " " +
                            connection.getResponseMessage();
                    return toast;
                }
                else
                {
                    // getContentLength returns -1 when the server sends no length. The copy still
                    // runs, but no progress is shown.
                    fileLength = connection.getContentLength();
                    //* A variable for the input Steam
                    input = connection.getInputStream();
                    myDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name)); // * The path for the output stream
                    //if statement for checkimg if dir not created so we will create by myDir.mkdirs();
                    if (!myDir.exists())
                    {
                        myDir.mkdirs();
                    }
                    output = new FileOutputStream(myDir.getPath() + "/" + strstringUrlVideDown[1]);
                    //** Explenation : byte[] data = new byte[1024];  : will create AN ARRAY WITH SIZE 1024 BYTE
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    //* copy the input stream to the output file chunk by chunk
                    while ((count = input.read(data)) != -1)
                    {
                        // Cancellation is checked once per 1024-byte chunk. Returning null leaves
                        // the partly written file in place.
                        if (isCancelled()) {
                            input.close();
                            return null;
                        }
                        total += count;
                        //* report the downloaded percentage through onProgressUpdate(....)
                        if (fileLength > 0) publishProgress(new Integer[]{(int) (total * 100 / fileLength)});
                        output.write(data, 0, count);
                        toast = null;
                    }
                }
            } catch (Exception e)
            {
                // The finally block below does not return, so the caller still gets this exception
                // text, not downloadSuccess.
                toast = e.toString();
                return toast;
            } finally
            {
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                    // Only the final return uses downloadSuccess. The earlier returns for an HTTP
                    // error, an exception or cancellation keep their own values.
                    downloadSuccess = "true";
                    //* let the media scanner index the download folder
                    if (myDir != null) MediaScannerConnection.scanFile(context, new String[] { myDir.toString() }, null,new DownloadScanListener(this));
                } catch (IOException ignore) {
                }
                // This is outside the inner try so the connection is dropped even when closing a
                // stream throws.
                if (connection != null) connection.disconnect();
            }
            return downloadSuccess;
        }

        // هنا لان التنزيل تم بالفعل
        //****STEP1:*******//
        //*get the data @obj so we can het the situation and in Programming After every opertaion
        //* once this opertaion have done the stack will get data to say this operation doing good or not
        @Override
        protected void onPostExecute(Object Obj)
        {
            String ob = (String) Obj;
            AppSettings.currentDownload = null;
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name));
            // notify followed by cancel with the same id removes the download notification.
            if(ob.equals("true"))
            {
                notificationBuilder.h(" اكتمل التنزيل");
                notificationBuilder.p(false);
                notificationBuilder.s(0, 0, false);
                notificationBuilder.h(" اكتمل التنزيل");
                notificationBuilder.p(false);
                notificationBuilder.s(0, 0, false);
                notificationManager.notify(messageId,notificationBuilder.a());
                notificationManager.cancel(messageId);
                MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, new FileScanListener(this));
            }
            else
            {
                File partialFile = new File(file, videoName);
                if (partialFile.exists()) partialFile.delete();
                notificationBuilder.h(" فشل التنزيل ");
                notificationBuilder.p(false);
                notificationBuilder.s(0, 0, false);
                notificationManager.notify(messageId,notificationBuilder.a());
                notificationManager.cancel(messageId);
            }
        }
        //****STEP2:*******//
        // يوضع الحد الاقصى للتنزيل و رسالة النهاية
        @Override
        protected void onProgressUpdate(Object[] progress)
        {
            super.onProgressUpdate(progress);
            Integer[] progressArray = (Integer[]) progress;
            // 100 is skipped here. The final state is set in onPostExecute instead.
            if(progressArray[0] !=100)
            {
                // update the progress shown in the notification
                notificationBuilder.s(100, progressArray[0], false);
                notificationManager.notify(messageId, notificationBuilder.a());
            }
            // else: the download is finished, do nothing more!
        }

        /*****Step0:**********/
        // رسالة بدأ تنزيل الفيديو
        @Override
        protected void onPreExecute(){  // this method is executed before doInBackground
            // Here add the code that doesnt require any loading like wait cursor  - this is  good cause if there is a human action to work u will have a good user expireance

            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so a Toast can be shown
            // here.
            Toast.makeText(context, "بدأ تنزيل الفيديو", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void onDestroy()
    {
        // for avaoiding MEmmory leak and some other problems
        videoView.suspend();
        // This runs before super.onDestroy while the view is still attached.
        videoView.destroyDrawingCache();
        super.onDestroy();
    }

    @Override
    //* for get the user is changed the permession or not so after this user
    //* have allowed the app  this function will be executed
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        //* the condtion that we want
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            //* some part of code will be executed only when the user have been allowed , user give the permesion always it means 0
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode==0) startDownload();
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode==2) shareVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
