// Stand-in for com.bumptech.glide.RequestBuilder under its plain name; the work is in l_2, its obfuscated name.
package com.bumptech.glide;

import android.content.Context;

public class RequestBuilder<T extends RequestBuilder<T>> extends l_2<T> {
    public RequestBuilder(c_2 glide, Context context, Class resourceClass) {
        super(glide, context, resourceClass);
    }
}
