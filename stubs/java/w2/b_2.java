// Stand-in for Glide's CustomTarget (obfuscated w2.b_2): receives a load's result on the main thread.
// j is onResourceReady, b onLoadFailed, f onLoadCleared.
package w2;

import android.graphics.drawable.Drawable;

import x2.c_2;

public abstract class b_2 {
    public void onLoadStarted(Drawable placeholder) {
    }

    public abstract void j(Object resource, c_2 transition);

    public void b(Drawable errorDrawable) {
    }

    public abstract void f(Drawable placeholder);
}
