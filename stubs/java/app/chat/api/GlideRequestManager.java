// Stand-in for the request manager that Glide's annotation processor generates for the app: the same loads
// as com.bumptech.glide.o_2, typed as GlideRequestBuilder.
package app.chat.api;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.c_2;
import com.bumptech.glide.manager.h_2;
import com.bumptech.glide.manager.n_2;
import com.bumptech.glide.o_2;

import java.io.File;

public class GlideRequestManager extends o_2 {
    public GlideRequestManager(c_2 glide, h_2 lifecycle, n_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected GlideRequestBuilder as(Class resourceClass) {
        return new GlideRequestBuilder(glide, context, resourceClass);
    }

    @Override
    public GlideRequestBuilder A() {
        return (GlideRequestBuilder) super.A();
    }

    @Override
    public GlideRequestBuilder asBitmap() {
        return A();
    }

    @Override
    public GlideRequestBuilder n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public GlideRequestBuilder r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public GlideRequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public GlideRequestBuilder u(Object resourceId) {
        return load(resourceId);
    }

    @Override
    public GlideRequestBuilder v(String model) {
        return load(model);
    }

    @Override
    public GlideRequestBuilder D(String model) {
        return load(model);
    }

    @Override
    public GlideRequestBuilder B(Uri model) {
        return load(model);
    }

    @Override
    public GlideRequestBuilder s(Uri model) {
        return load(model);
    }

    @Override
    public GlideRequestBuilder t(File model) {
        return load(model);
    }
}
