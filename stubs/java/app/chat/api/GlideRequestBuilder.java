// Stand-in for the request builder that Glide's annotation processor generates for the app (GlideRequest):
// RequestBuilder plus its own short names: a0/b0/D load a path or URL, l0 a resource, i0 placeholder, n0 error, h0
// circle crop, j0 center crop, g0 a no-op, f0/N_4 apply options, o0 transition, e0/k0 add a listener.
package app.chat.api;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.c_2;
import com.bumptech.glide.request.BaseRequestOptions;

import v2.ImageCallback;

public class GlideRequestBuilder extends RequestBuilder<GlideRequestBuilder> {
    public GlideRequestBuilder(c_2 glide, Context context, Class resourceClass) {
        super(glide, context, resourceClass);
    }

    public GlideRequestBuilder a0(String model) {
        return load(model);
    }

    public GlideRequestBuilder b0(String model) {
        return load(model);
    }

    public GlideRequestBuilder D(String model) {
        return load(model);
    }

    public GlideRequestBuilder l0(int resourceId) {
        return load(resourceId);
    }

    public GlideRequestBuilder i0(int placeholderId) {
        return w(placeholderId);
    }

    public GlideRequestBuilder h0() {
        return circleCrop();
    }

    public GlideRequestBuilder g0() {
        return e();
    }

    public GlideRequestBuilder n0(int errorId) {
        return l(errorId);
    }

    public GlideRequestBuilder j0() {
        return centerCrop();
    }

    public GlideRequestBuilder f0(BaseRequestOptions options) {
        return apply(options);
    }

    public GlideRequestBuilder N_4(BaseRequestOptions options) {
        return apply(options);
    }

    public GlideRequestBuilder o0(Object transitionOptions) {
        return transition(transitionOptions);
    }

    public GlideRequestBuilder e0(ImageCallback listener) {
        return addListener(listener);
    }

    public GlideRequestBuilder k0(ImageCallback listener) {
        return addListener(listener);
    }
}
