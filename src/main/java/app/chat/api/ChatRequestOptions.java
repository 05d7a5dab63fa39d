/*
 * Subclasses Glide's RequestOptions so that each overridden builder method returns its result cast
 * to ChatRequestOptions, keeping chained calls on this type at run time. Nearly every override
 * calls the same superclass method and casts the result. The exceptions are J, clone, downsample
 * and p, which take other routes, as noted on each. applyOptions is an added method, not an
 * override.
 */
package app.chat.api;

import android.content.res.Resources;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import g2.j;

public final class ChatRequestOptions extends RequestOptions {
    @Override
    public final BaseRequestOptions set(Option strategy, Object value) {
        // The cast expects the superclass to return this instance or another ChatRequestOptions.
        // Any other runtime type would throw ClassCastException here, and the same expectation
        // holds for every cast below.
        return (ChatRequestOptions) super.set(strategy, value);
    }

    @Override
    public final BaseRequestOptions E(e2.e_2 decodeFormat) {
        return (ChatRequestOptions) super.E(decodeFormat);
    }

    @Override
    public final BaseRequestOptions F() {
        return (ChatRequestOptions) super.F();
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (ChatRequestOptions) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions J(n2.e_2 transformation) {
        // Goes through H with true rather than super.J, so the returned object comes from H and is
        // cast like the others.
        return (ChatRequestOptions) H(transformation, true);
    }

    @Override
    public final BaseRequestOptions L() {
        return (ChatRequestOptions) super.L();
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions other) {
        return (ChatRequestOptions) super.apply(other);
    }

    @Override
    public final BaseRequestOptions c() {
        return (ChatRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // Answers Object.clone through super.g_3 rather than super.clone, so clone and g_3 both
        // return whatever super.g_3 produces.
        return (ChatRequestOptions) super.g_3();
    }

    @Override
    public final BaseRequestOptions g_3() {
        return (ChatRequestOptions) super.g_3();
    }

    @Override
    public final BaseRequestOptions decode(Class decodeType) {
        return (ChatRequestOptions) super.decode(decodeType);
    }

    @Override
    public final BaseRequestOptions j(j strategy) {
        return (ChatRequestOptions) super.j(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        // Stores the strategy under Glide's DownsampleStrategy.OPTION key through this class's own
        // set override, so it passes through the same cast as any other option.
        return (ChatRequestOptions) set(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions l(int errorId) {
        return (ChatRequestOptions) super.l(errorId);
    }

    @Override
    public final BaseRequestOptions p() {
        // Sets the inherited V field directly and returns this, without calling the superclass
        // method.
        V = true;
        return this;
    }

    @Override
    public final BaseRequestOptions q() {
        return (ChatRequestOptions) super.q();
    }

    @Override
    public final BaseRequestOptions r() {
        return (ChatRequestOptions) super.r();
    }

    @Override
    public final BaseRequestOptions s() {
        return (ChatRequestOptions) super.s();
    }

    @Override
    public final BaseRequestOptions override(int overrideWidth, int overrideHeight) {
        return (ChatRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public final BaseRequestOptions w(int resourceId) {
        return (ChatRequestOptions) super.w(resourceId);
    }

    @Override
    public final BaseRequestOptions y() {
        return (ChatRequestOptions) super.y();
    }

    /**
     * Unlike the apply override, this takes a RequestOptions and declares the concrete return
     * type, so callers get a ChatRequestOptions without casting. It merges through super.apply,
     * which is the same path as apply.
     */
    public final ChatRequestOptions applyOptions(RequestOptions options) {
        return (ChatRequestOptions) super.apply(options);
    }
}
