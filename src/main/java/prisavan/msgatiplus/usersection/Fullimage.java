/*
 * Shows one image full screen, loading the location passed in the "path" Intent extra into the
 * layout's image view.
 */
package prisavan.msgatiplus.usersection;

import android.os.Bundle;
import android.widget.ImageView;

import app.image.loader.module.ImageLoader;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;

public class Fullimage extends Base_Actvity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fullimage);
        // A missing extra gives null, which is passed to the loader unchanged.
        String stringExtra = getIntent().getStringExtra("path");
         ImageView imageView = (ImageView) findViewById(R.id.full_image);
        ImageLoader.with(this).load(stringExtra).k0(imageView);
       }
}
