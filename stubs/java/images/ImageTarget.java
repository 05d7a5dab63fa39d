// Stand-in for Glide's CustomTarget under the name the notification targets extend.
package images;

import android.graphics.drawable.Drawable;

import transitions.ImageTransition;
import w2.b_2;
import x2.c_2;

public abstract class ImageTarget extends b_2 {
    public abstract void onResourceReady(Object resource, ImageTransition transition);

    public abstract void onLoadCleared(Drawable placeholder);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void j(Object resource, c_2 transition) {
        // The transition is dropped here, whereas Glide passes it on.
        onResourceReady(resource, null);
    }

    @Override
    public final void b(Drawable errorDrawable) {
        onLoadFailed(errorDrawable);
    }

    @Override
    public final void f(Drawable placeholder) {
        onLoadCleared(placeholder);
    }
}
