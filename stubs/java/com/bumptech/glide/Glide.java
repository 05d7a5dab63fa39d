// Stand-in for com.bumptech.glide.Glide under its plain name: with(...) gives the request manager.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class Glide extends c_2 {
    Glide(Context context) {
        super(context);
    }

    public static o_2 with(Context context) {
        return f(context);
    }

    public static o_2 with(View view) {
        return g(view);
    }
}
