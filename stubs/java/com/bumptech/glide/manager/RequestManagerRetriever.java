// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever: gives the app's generated request manager.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.o_2;

import app.chat.api.GlideRequestManager;

public final class RequestManagerRetriever {
    public final c_2 glide;

    public RequestManagerRetriever(c_2 glide) {
        this.glide = glide;
    }

    /**
     * Builds a new manager on each call, with no lifecycle; Glide reuses one.
     */
    public o_2 c(Context context) {
        return new GlideRequestManager(glide, null, null, context);
    }

    public o_2 e(Activity activity) {
        return c(activity);
    }
}
