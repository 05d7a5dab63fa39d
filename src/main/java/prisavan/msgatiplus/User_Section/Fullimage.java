/*
 * Shows one image full screen: the intent's "path" string extra is passed to Glide's load and
 * drawn into the full_image view.
 */
package prisavan.msgatiplus.User_Section;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.chat.api.GlideRequestManager;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;

public class Fullimage extends Base_Actvity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullimage);


        // Read as a string, so whatever the sender put under "path" goes straight to the image
        // request.
        String bitamp_profile = getIntent().getStringExtra("path");
        ImageView image_profile=(ImageView)findViewById(R.id.full_image);
        ((GlideRequestManager) Glide.c(this).e(this)).load(bitamp_profile).into(image_profile);
    }


}
