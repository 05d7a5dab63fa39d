// Stand-in for the app's generated Glide entry point (GlideApp) under the name ImageLoader: with(fragment) gives
// the request manager of the fragment's activity.
package api;

import androidx.fragment.app.r_2;

import app.chat.api.GlideRequestManager;

import com.bumptech.glide.Glide;

public final class ImageLoader {
    public static GlideRequestManager with(r_2 fragment) {
        return (GlideRequestManager) Glide.with(fragment.v());
    }
}
