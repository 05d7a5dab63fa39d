/*
 * Edits the user's profile: it fills title, description and two images from the stored account
 * status, and routes clicks on its views to ProfileClickListener instances told apart by an
 * integer. Picking an image goes through pickImage, which asks for storage permission first; the
 * permission callback then repeats the same request-code test to pick one of two result launchers.
 * showProgress toggles the update control and fades a loading view, and onRestart refreshes the
 * displayed user name.
 */
package prisavan.msgatiplus.User_Section.Profile;

import E.f_2;

import app.chat.handlers.DialogClickListener;

import app.chat.list.ResultDispatcher;

import app.chat.ui.CallbackDispatcher;

import app.chat.api.GlideRequestManager;

import app.profile.ui.ProfileFadeListener;
import app.profile.ui.ProfileClickListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.C_2;

import com.google.android.material.textfield.TextInputEditText;

import i.g_2;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

public class UserediteProfil extends Base_Actvity {



    public TextInputEditText title,description;
    public ImageView profile,image_background;
    public g_2 alertBuilder;
    public Uri imagePath;
    public TextView updateView;
    public View loadingView;


    /**
     * Launcher used when the request code is 140; any other code uses backgroundImageLauncher.
     */
    public f.g_2 dispatchTouchEvent;

    public int backgroundImage;
    public int profileImage;

    public Uri _image_background;







    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        title =findViewById(R.id.title);
        description =findViewById(R.id.description);
        profile =findViewById(R.id.profile);
        image_background =findViewById(R.id.image_background);
        updateView =findViewById(R.id.update_profile);
        ImageView imageView = findViewById(R.id.back);
        loadingView = findViewById(R.id.x_o_8f);
        LinearLayout linearLayout= findViewById(R.id.mj);
        linearLayout.setOnClickListener(new ProfileClickListener(this,0));
        // Read once here; the values shown below come from this snapshot, and only the name is
        // re-read later in onRestart.
        Account_Status account_status =Account_Status.getProfile_settings(UserediteProfil.this);

        this.userName = findViewById(R.id.userName);
        userName.setText(account_status.getUser_name());
        imageView.setOnClickListener(new ProfileClickListener(this,1));

        E((Toolbar) findViewById(R.id.toolbar));











        // The dialog is built and configured here with a title, message and one button, but
        // nothing in this method shows it.
        alertBuilder = new g_2(this);
        alertBuilder.setTitle(getResources().getString(R.string.edit_profile_title));
        alertBuilder.a.f = getResources().getString(R.string.edit_profile_message);
        alertBuilder.a.m = false;
        alertBuilder.a( getResources().getString(R.string.edit_profile_ok), new DialogClickListener(4,this));



        title.setText(account_status.getUser_title());
        description.setText(account_status.getDescription().trim());
        ((GlideRequestManager) com.bumptech.glide.c_2.c(this).e(this)).D(account_status.getPhoto_user_background()).v(500, 300).j0().T(image_background);




        ((GlideRequestManager) com.bumptech.glide.c_2.c(this).e(this)).D(account_status.getPhoto_user_profile())
                .g0().i0(R.mipmap.action_profile)
                .v(300, 300)
                .h0().n0(R.drawable.default_avatar_round)
                .T(profile);



        // Each view gets its own listener, distinguished only by the integer passed: 0 to 4 across
        // this method.
        profile.setOnClickListener(new ProfileClickListener(this,2));
        image_background.setOnClickListener(new ProfileClickListener(this,3));
        updateView.setOnClickListener(new ProfileClickListener(this,4));

        // Both launcher fields are assigned here; pickImage and onRequestPermissionsResult
        // dereference them, so they are null until onCreate runs.
        dispatchTouchEvent= (f.g_2) z( new C_2(4)
                , new CallbackDispatcher(12 ,  this));
        this.backgroundImageLauncher= (f.g_2) z(new C_2(4)
                , new ResultDispatcher(10 ,  this));






    }

    /**
     * The request code does double duty: it is the permission request code and also the launcher
     * selector. Example: pickImage(140) without permission requests it with code 140 and returns,
     * and later onRequestPermissionsResult gets resp 140 and opens the gallery through
     * dispatchTouchEvent.
     */
    public final void pickImage(int imageRequestCode) {
        if (f_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            if (D.f_2.e(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                D.f_2.d(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, imageRequestCode);
            } else {
                D.f_2.d(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, imageRequestCode);
            }
            // Returns without opening the picker; on a grant the permission callback opens it
            // instead.
            return;
        }

        // Either way the same gallery pick intent is launched; only the launcher that receives the
        // result differs.
        if (imageRequestCode == 140) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            dispatchTouchEvent.a(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            backgroundImageLauncher.a(intent);
        }

    }

    /**
     * Disabling the update control while show is true keeps it from being pressed again until
     * showProgress(false) re-enables it.
     */
    public final void showProgress(boolean show) {
        if (show) {
            this.updateView.setEnabled(false);
        } else {
            this.updateView.setEnabled(true);
        }

        int animTime = this.getResources().getInteger(17694720);
        this.loadingView.setVisibility(show ? 8 : 0);
        this.loadingView.animate().setDuration((long) animTime).alpha(show ? 0.0F : 1.0F)
                .setListener(new ProfileFadeListener(this, show, 0));
        this.loadingView.setVisibility(show ? 0 : 8);
        this.loadingView.animate().setDuration((long) animTime).alpha(show ? 1.0F : 0.0F)
                .setListener(new ProfileFadeListener(this, show, 1));
    }

    public TextView userName;

    public f.g_2 backgroundImageLauncher;

    @Override
    public final void onRequestPermissionsResult(int resp, String[] args, int[] glagrm) {







        // Only the first result entry is checked; an empty array or a first entry other than 0
        // shows the toast and opens nothing.
        if (glagrm.length <= 0 || glagrm[0] != 0) {
            Toast.makeText(this, getResources().getString(R.string.permission_needed), Toast.LENGTH_SHORT).show();

        }else {


            if (resp==140){
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                dispatchTouchEvent.a(intent);

            }else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                backgroundImageLauncher.a(intent);

            }

        }

        super.onRequestPermissionsResult(resp, args, glagrm);
    }

    @Override
    public final void onRestart() {

        // Uses the no-argument overload, unlike onCreate, and updates only the name, so a name
        // changed while the activity was stopped shows on return; title, description and images
        // keep what onCreate loaded.
        Account_Status account_status =Account_Status.getProfile_settings();

        this.userName.setText(account_status.getUser_name());
        super.onRestart();
    }
}
