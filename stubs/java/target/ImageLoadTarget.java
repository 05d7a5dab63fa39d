// Stand-in for Glide's CustomTarget under the name the chat image callbacks extend.
package target;

import android.graphics.drawable.Drawable;

import transition.ResourceTransition;
import w2.b_2;
import x2.c_2;

public abstract class ImageLoadTarget extends b_2 {
    public abstract void onResourceReady(Object resource, ResourceTransition transition);

    public abstract void onLoadCleared(Drawable placeholder);

    public abstract void onLoadFailed(Drawable errorDrawable);

    @Override
    public final void j(Object resource, c_2 transition) {
        // The transition received is dropped for null, unlike Glide, which hands targets the
        // transition itself.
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
