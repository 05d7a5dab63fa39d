// Stand-in for the GlideApp entry point that Glide's annotation processor generates: with(fragment) gives the
// app's request manager.
package app.chat.api;

import androidx.fragment.app.r_2;

import com.bumptech.glide.c_2;

public final class GlideRequests {
    public static GlideRequestManager with(r_2 fragment) {
        return (GlideRequestManager) c_2.f(fragment.getContext());
    }
}
