// Stand-in for com.bumptech.glide.RequestManager (obfuscated o_2): starts requests for a context and clears
// views and targets. u/v/D/B/s/t/load set the model; A is asBitmap, n asDrawable, r asFile; o and p clear.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.manager.h_2;
import com.bumptech.glide.manager.n_2;

import java.io.File;

import w2.b_2;

public class o_2 {
    public final c_2 glide;
    public final Context context;

    /**
     * The lifecycle and treeNode arguments are dropped here, so requests never pause or resume
     * with the host, unlike Glide, whose manager registers itself with the lifecycle.
     */
    public o_2(c_2 glide, h_2 lifecycle, n_2 treeNode, Context context) {
        this.glide = glide;
        this.context = context;
    }

    protected RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, context, resourceClass);
    }

    public RequestBuilder A() {
        return as(Bitmap.class);
    }

    public RequestBuilder asBitmap() {
        return A();
    }

    public RequestBuilder n() {
        return as(Drawable.class);
    }

    public RequestBuilder r() {
        return as(File.class);
    }

    public RequestBuilder load(Object model) {
        return (RequestBuilder) n().load(model);
    }

    public RequestBuilder u(Object resourceId) {
        return load(resourceId);
    }

    public RequestBuilder v(String model) {
        return load(model);
    }

    public RequestBuilder D(String model) {
        return load(model);
    }

    public RequestBuilder B(Uri model) {
        return load(model);
    }

    public RequestBuilder s(Uri model) {
        return load(model);
    }

    public RequestBuilder t(File model) {
        return load(model);
    }

    public void o(View view) {
        l_2.ACTIVE.remove(view);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }

    public void clear(View view) {
        o(view);
    }

    public void p(b_2 target) {
        if (target instanceof m_2) {
            o(((m_2) target).view);
            return;
        }
        l_2.ACTIVE.remove(target);
        target.f(null);
    }
}
