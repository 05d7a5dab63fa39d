/*
 * Shows and edits the user's profile: display name, an info text, an avatar image and a background
 * image. onCreate loads the saved values from the "cook" preferences into the views and copies the
 * session id and token into AppSettings. Tapping the avatar or the background opens the gallery
 * (request codes 140 and 150, after the storage permission on API 23 and up). onActivityResult
 * loads the picked image into its view and sets choic or chiackbackno. Save validates both text
 * fields, Base64-encodes only the images that were picked, and records the case in updateMode.
 * sendProfileUpdate posts the data, and its callback reads updateMode to decide which preference
 * keys to rewrite.
 */
package prisavan.msgatiplus.usersection.Profile;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;

import image.load.support.util.ImageLoader;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.utils.AppSettings;
import prisavan.msgatiplus.utils.ImageSaver;
import prisavan.msgatiplus.usersection.model.ActionResponse;
import prisavan.msgatiplus.webservice.ApiClient;
import prisavan.msgatiplus.webservice.GlideImageRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserediteProfil extends Base_Actvity {

    private View progressView;
   private SharedPreferences prefs;
    /**
     * Display size, filled in onCreate and filled again when a background is picked.
     */
    private Point p;
    /**
     * Set to 1 once a new avatar has been picked and loaded into imageProflieuser, which makes
     * Save upload the avatar; 0 sends "0" in its place.
     */
    private int choic = 0;
    private TextInputEditText edit_name_user, edit_gabat;
    private ImageView imageProflieuser;
    private LinearLayout cardUserName;
    private ImageView edite_im_background;
    /**
     * Same rule as choic, but for the background image.
     */
    private int chiackbackno = 0;
   /**
    * Success dialog whose OK button closes the screen; it is shown by the update callback.
    */
   private AlertDialog.Builder builder ;


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Runs after onCreate and again each time the screen returns to the front, so the label shows
     * the current user_name.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ((TextView) findViewById(R.id.user_name)).setText("@" + getSharedPreferences("cook",0).getString("user_name",getString(R.string.unavailable)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useredite_profil);
        edit_name_user = (TextInputEditText) findViewById(R.id.editetextnameuser);
        edit_gabat = (TextInputEditText) findViewById(R.id.edittextuserhala);
        imageProflieuser = (ImageView) findViewById(R.id.imagusereditepro);
        edite_im_background = (ImageView) findViewById(R.id.editebaackgrounduser);
        TextView edite_tx_save = (TextView) findViewById(R.id.useridttextsave);
        ImageView edite_im_back = (ImageView) findViewById(R.id.userbrofback);
        progressView = findViewById(R.id.sendproossedittuser);
        cardUserName = (LinearLayout)findViewById(R.id.card_user_name);
        cardUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edite_User_Name writes user_name to the same "cook" preferences, and this label
                // is refilled in onStart.
                startActivity(new Intent( UserediteProfil.this, Edite_User_Name.class));
            }
        });
        final TextView userNameTextView = (TextView)findViewById(R.id.user_name);
        userNameTextView.setText("@" + getSharedPreferences("cook",0).getString("user_name",getString(R.string.unavailable)));
        edite_im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Toolbar t = (Toolbar) findViewById(R.id.useredittoolbar);
        setSupportActionBar(t);
        // The dialog style follows the theme_plus value in the "all" preferences: AppTheme_Light
        // and AppTheme_Girl get their own styles, and any other value, including an unknown one,
        // gets the dark style.
        final SharedPreferences th = getSharedPreferences("all",0);
        String g = th.getString("theme_plus","AppTheme_Light");
        if (g.equals("AppTheme_Light")){
            builder= new AlertDialog.Builder(this, R.style.AppTheme_Light_Dialog);
        }else if(g.equals("AppTheme_Girl")){
            builder = new AlertDialog.Builder(this, R.style.AppTheme_Girl_Dilog);

        }else {
            builder = new AlertDialog.Builder(this, R.style.AppTheme_Dark_delog);
        }
        builder.setTitle("تم الارسال");
        builder.setMessage("تم التعديل بنجاح");
        builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
                finish();
            }
        });


        // The background is shown at full width and a quarter of the screen height; on a 1080×1920
        // display, she = 1920 / 4 = 480, so it loads at 1080×480.
        getWindowManager().getDefaultDisplay().getSize(p = new Point());
        int she = p.y / 4;

        // Copies the saved session values into the static AppSettings fields; Edite_User_Name
        // builds its requests from AppSettings.userId and AppSettings.token.
        prefs = getSharedPreferences("cook", MODE_PRIVATE);
        String cooktock = prefs.getString("cooktock", "0");
        AppSettings.token = cooktock;
        int mdeumy = prefs.getInt("idumy", -1);
        AppSettings.userId = mdeumy;
        Boolean ch = prefs.getBoolean("checkok", true);
        AppSettings.checkOk = ch;
        String photoun = prefs.getString("photoun", "default.jpg");

        String photoup = prefs.getString("photoup", "0");
        AppSettings.photoUrl = photoup;
        String uname = prefs.getString("uname", "0");
        AppSettings.displayName = uname;
        String info = prefs.getString("info", "0");
        String photounb = prefs.getString("photounb", "defaultback.jpg");
        String photoupb = prefs.getString("photoupb", "0");
        // When no name or info has been saved yet, both fields start with the same fallback text.
        edit_name_user.setText(prefs.getString("uname", "مستخدم مسجاتي بلس"));
        edit_gabat.setText(prefs.getString("info", "مستخدم مسجاتي بلس"));
        ImageLoader.with(this).load(prefs.getString("photoupb", "")).override(p.x, she).centerCrop().into(edite_im_background);
        // thumbnail(0.1f) shows a copy at 10% of the size first, while the full avatar loads.
        ImageLoader.with(UserediteProfil.this).load(prefs.getString("photoup", "")).dontAnimate().circleCrop().placeholder(R.drawable.imagbackuser).thumbnail(0.1f).into(imageProflieuser);

//Edit image user

        imageProflieuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // API 23 and up (SDK_INT > 22) ask for the storage permission at runtime before
                // the gallery opens; older devices open the picker directly.
                if (Build.VERSION.SDK_INT > 22) {

                    // 140 marks the avatar and 150 the background. The code is passed through the
                    // permission request, so onRequestPermissionsResult knows which picker to
                    // open.
                    requestImagePick(140);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent1, 140);
                }
            }
        });
//Edit image Baackground
        edite_im_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT > 22) {

                    requestImagePick(150);
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent1, 150);
                }
            }
        });
        edite_tx_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With a null text nothing is sent and no error is shown.
                if (edit_name_user.getText() == null) {
                    return;
                }
                String nameuser = edit_name_user.getText().toString();

                // An empty name, or one with a leading or trailing space, is rejected; for example
                // " Ali" gets the space error and the focus. The info field is checked the same
                // way below.
                if (nameuser.startsWith(" ") || nameuser.endsWith(" ") || nameuser.equals("")) {
                    edit_name_user.setError(getString(R.string.space_text));
                    edit_name_user.requestFocus();
                } else if (edit_gabat.getText() == null) {

                } else {
                    String nameuserg = edit_gabat.getText().toString();
                    if (nameuserg.startsWith(" ") || nameuserg.endsWith(" ") || nameuserg.equals("")) {
                        edit_gabat.setError(getString(R.string.space_text));
                        edit_gabat.requestFocus();
                    } else {
                        // The four cases are the combinations of the two pick flags. An image that
                        // was not picked is sent as "0", and updateMode is set before sending
                        // because the response callback reads it.
                        if (choic == 1 && chiackbackno == 1) {
                            updateMode =1;
                            // The bytes come from the bitmap the ImageView currently shows, so the
                            // upload is the 300×300 circle-cropped version loaded in
                            // onActivityResult, not the original file.
                            Bitmap bitmap_avatar = ((BitmapDrawable) imageProflieuser.getDrawable()).getBitmap();
                            ByteArrayOutputStream stream_avatar =
                                    new ByteArrayOutputStream();
                            // For PNG the quality value 80 is ignored because the format is
                            // lossless. Base64 flag 0 is DEFAULT, which inserts line breaks into
                            // the encoded text.
                            bitmap_avatar.compress(Bitmap.CompressFormat.PNG, 80, stream_avatar);
                            String avatar_64 = Base64.encodeToString(stream_avatar.toByteArray(), 0);
                            String username = String.valueOf(edit_name_user.getText());
                            String info = String.valueOf(edit_gabat.getText());
                            Bitmap bitmap_background = ((BitmapDrawable) edite_im_background.getDrawable()).getBitmap();
                            ByteArrayOutputStream stream_background =
                                    new ByteArrayOutputStream();
                            bitmap_background.compress(Bitmap.CompressFormat.PNG, 80, stream_background);
                            String background_64 = Base64.encodeToString(stream_background.toByteArray(), 0);
                            showProgress(true);
                            sendProfileUpdate( username, info,avatar_64, background_64);
                        } else if (choic == 1 && chiackbackno == 0) {
                            updateMode  =2;
                            Bitmap bitmap_avatar = ((BitmapDrawable) imageProflieuser.getDrawable()).getBitmap();
                            ByteArrayOutputStream stream_avatar =
                                    new ByteArrayOutputStream();
                            bitmap_avatar.compress(Bitmap.CompressFormat.PNG, 80, stream_avatar);
                            String avatar_64 = Base64.encodeToString(stream_avatar.toByteArray(), 0);
                            String username = String.valueOf(edit_name_user.getText());
                            String info = String.valueOf(edit_gabat.getText());
                            UserediteProfil.this.sendProfileUpdate(username, info, avatar_64, "0");
                            showProgress(true);
                        } else if (choic == 0 && chiackbackno == 1) {
                            updateMode =3;
                            Bitmap bitmap_background = ((BitmapDrawable) edite_im_background.getDrawable()).getBitmap();
                            ByteArrayOutputStream stream_background =
                                    new ByteArrayOutputStream();
                            bitmap_background.compress(Bitmap.CompressFormat.PNG, 80, stream_background);
                            String background_64 = Base64.encodeToString(stream_background.toByteArray(), 0);
                            String username = String.valueOf(edit_name_user.getText());
                            String info = String.valueOf(edit_gabat.getText());
                            showProgress(true);
                            UserediteProfil.this.sendProfileUpdate(username, info, "0", background_64);
                        } else if (chiackbackno == 0 && choic == 0) {
                            String username = String.valueOf(edit_name_user.getText());
                            String info = String.valueOf(edit_gabat.getText());
                            updateMode = 4;
                            showProgress(true);
                            UserediteProfil.this.sendProfileUpdate(username, info, "0", "0");
                        }
                    }
                }

            }
        });
    }
      /**
       * 0 until Save is pressed; 1 means both images, 2 avatar only, 3 background only, 4 text
       * only.
       */
      private int updateMode = 0;
    /**
     * Reads the user id and token from the "cook" preferences, not from AppSettings. It also sends
     * the package name and the device SDK level, and the result arrives on the main thread through
     * the callback.
     */
    public void sendProfileUpdate( final String username,final String info, String avatar_64, String background_64) {
        ImageSaver.verify(UserediteProfil.this);

        Call<ActionResponse> call =
                ApiClient.getInstance().getService().
                        editeprof(
                                getSharedPreferences("cook",0).getInt("idumy",-1),
                                "sar",
                                getSharedPreferences("cook",0).getString("cooktock","null") , 
                                username,
                                info,
                                avatar_64, background_64,
                                getPackageName(),
                                Build.VERSION.SDK_INT
                        );
        call.enqueue(new Callback<ActionResponse>() {
            @Override
            public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                // A response that arrives while the screen is closing is dropped before any view
                // or preference is touched.
                if(isFinishing())return;
                UserediteProfil.this.showProgress(false);
                // An empty body, whether from an HTTP error or not, gets the same generic error
                // toast as success=false.
                if (response.body()!=null){
                    if (response.body().success){

                        SharedPreferences.Editor e = prefs.edit();
                        // With both images uploaded, the server returns the avatar URL in result
                        // and the background URL in message. The screen finishes here, so the
                        // isFinishing check below skips the dialog for this case.
                        if (updateMode == 1) {
                            AppSettings.displayName =username;
                            e.putString("uname", username);
                            e.putString("info", info);
                            e.putString("photoup", response.body().result);
                            e.putString("photoupb", response.body().message);
                            String imagavater = response.body().result;
                            String imabackground = response.body().message;
                            e.apply();
                            Toast.makeText(UserediteProfil.this,getString(R.string.profile_update),Toast.LENGTH_SHORT ).show();
                            finish();
                        }
                        else {
                            // Avatar only: result holds the new avatar URL, and it is also copied
                            // into AppSettings.photoUrl.
                            if (updateMode ==2 ){
                                e.putString("uname", username);
                                e.putString("info", info);
                                AppSettings.displayName = username;
                                e.putString("photoup", response.body().result);
                                AppSettings.photoUrl =response.body().result;
                                e.apply();
                                Toast.makeText(UserediteProfil.this,getString(R.string.profile_update),Toast.LENGTH_SHORT ).show();

                            }else if (updateMode ==3){
                                // Background only: the URL comes back in result, not in message as
                                // it does for mode 1.
                                e.putString("uname", username);
                                e.putString("info", info);
                                e.putString("photoupb", response.body().result);
                                String imabackground = response.body().result;
                                AppSettings.displayName =username;
                                e.apply();
                                Toast.makeText(UserediteProfil.this,getString(R.string.profile_update),Toast.LENGTH_SHORT ).show();
                            }else if (updateMode == 4){
                                // Text only: no image keys are touched.
                                e.putString("uname", username);
                                e.putString("info", info);
                                e.apply();
                                AppSettings.displayName =username;
                                Toast.makeText(UserediteProfil.this,getString(R.string.profile_update),Toast.LENGTH_SHORT ).show();

                            }
                        }

                        // For modes 2 to 4 the screen is still open, so the dialog appears and its
                        // OK button closes it.
                        if (!isFinishing()) builder.show();
                    } else {
                        Toast.makeText(UserediteProfil.this, getString(R.string.d_err), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(UserediteProfil.this, getString(R.string.d_err), Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<ActionResponse> call, Throwable t) {
                // Hides the progress view even when the activity is finishing; only the toast is
                // skipped then.
                showProgress(false);
                if (!isFinishing())
                    Toast.makeText(UserediteProfil.this, "يرجى التحقق من الانترنت", Toast.LENGTH_SHORT).show();


            }
        });
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked because exactly one permission is requested. Any
        // request code other than 150 opens the avatar picker.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent1 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent1, requestCode == 150 ? 150 : 140);

        } else {
            Toast.makeText(UserediteProfil.this, "يجب السماح للوصول للذاكرة لكي تستطيع مشاركة او حفظ الصور الصور", Toast.LENGTH_SHORT).show();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * progressView.animate() returns the same animator each time, so the second duration, alpha
     * and listener calls replace the first ones. The view ends VISIBLE at alpha 1 when show is
     * true and GONE at alpha 0 when false.
     */
    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            progressView.setVisibility(show ? View.GONE : View.VISIBLE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    progressView.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    progressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick keeps the previous flag and image. A null
        // URI clears the flag, and the old image is then not uploaded.
        if (requestCode == 140 && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            if (imageUri == null) {
                choic = 0;
            } else {
                choic = 1;
                // The avatar is loaded as a 300×300 circle-cropped bitmap, which is exactly what
                // Save encodes later.
                RequestBuilder request = ImageLoader.with(this).asBitmap();
                request.load(imageUri);
                ((GlideImageRequest) request).override(300, 300).circleCrop()
                        .into(imageProflieuser);


            }
        } else if (requestCode == 150 && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            if (imageUri == null) {
                chiackbackno = 0;
            } else {
                chiackbackno = 1;
                // Unlike the first load at a quarter of the height, a picked background is loaded
                // at the full screen size, so its upload has those dimensions.
                getWindowManager().getDefaultDisplay().getSize(p = new Point());
                RequestBuilder request = ImageLoader.with(this).asBitmap();
                request.load(imageUri);
                ((GlideImageRequest) request)
                        .centerCrop()
                        .override(p.x, p.y)
                        .into(edite_im_background);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If the storage permission is missing, it is requested with number as the request code, and
     * the picker opens from onRequestPermissionsResult; if it is already granted, the picker opens
     * at once.
     */
    public void requestImagePick (int number){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            boolean should_rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Both branches make the same permission request; no rationale is shown in either
            // case.
            if(should_rationale){
                final String[]permssion ={Manifest.permission.WRITE_EXTERNAL_STORAGE};

                ActivityCompat.requestPermissions(this, permssion, number);
            }else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        number);
                                              }

        } else {
            Intent intent1 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent1, number);
        }
    }
}
