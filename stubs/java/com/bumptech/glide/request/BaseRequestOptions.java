// Stand-in for com.bumptech.glide.request.BaseRequestOptions: placeholder and error resources, the size to
// decode to and the crop or transformation to apply. Plain and obfuscated names: w placeholder, l error,
// v override, c/m center crop, f circle crop, J/H transform, g_3 clone, p lock; the others are kept no-ops.
package com.bumptech.glide.request;

import android.content.res.Resources;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    public int placeholderId;
    public int errorId;
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    /** "centerCrop", "circleCrop" or null. */
    public String crop;
    public n2.e_2 transformation;
    public Resources.Theme theme;
    public Class decodeType;
    public Map<Option, Object> options = new HashMap<>();
    public boolean V;

    @SuppressWarnings("unchecked")
    protected final T self() {
        return (T) this;
    }

    public T set(Option option, Object value) {
        options.put(option, value);
        return self();
    }

    public T E(e2.e_2 decodeFormat) {
        return self();
    }

    public T F() {
        crop = null;
        return self();
    }

    public T theme(Resources.Theme theme) {
        this.theme = theme;
        return self();
    }

    public T H(n2.e_2 transformation, boolean required) {
        this.transformation = transformation;
        return self();
    }

    public T J(n2.e_2 transformation) {
        return H(transformation, true);
    }

    public T L() {
        crop = null;
        return self();
    }

    /**
     * A field counts as set only when nonzero or non-null, so an explicit 0 placeholder never
     * overrides, and a width of 0 or less leaves both sizes alone, unlike Glide, which tracks
     * which fields were set.
     */
    public T apply(BaseRequestOptions other) {
        if (other.placeholderId != 0) placeholderId = other.placeholderId;
        if (other.errorId != 0) errorId = other.errorId;
        if (other.overrideWidth > 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (other.crop != null) crop = other.crop;
        if (other.transformation != null) transformation = other.transformation;
        if (other.theme != null) theme = other.theme;
        if (other.decodeType != null) decodeType = other.decodeType;
        options.putAll(other.options);
        return self();
    }

    public T c() {
        return centerCrop();
    }

    public T centerCrop() {
        crop = "centerCrop";
        return self();
    }

    public T circleCrop() {
        crop = "circleCrop";
        return self();
    }

    @SuppressWarnings("unchecked")
    public T g_3() {
        try {
            BaseRequestOptions copy = (BaseRequestOptions) super.clone();
            copy.options = new HashMap<>(options);
            copy.V = false;
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public T decode(Class decodeType) {
        this.decodeType = decodeType;
        return self();
    }

    /**
     * The disk cache strategy is dropped here and never reaches a request, unlike Glide, which
     * keeps it on the options.
     */
    public T j(g2.j diskCacheStrategy) {
        return self();
    }

    public T downsample(DownsampleStrategy strategy) {
        return set(DownsampleStrategy.OPTION, strategy);
    }

    public T l(int errorId) {
        this.errorId = errorId;
        return self();
    }

    public T p() {
        V = true;
        return self();
    }

    public T q() {
        return self();
    }

    public T r() {
        return self();
    }

    public T s() {
        return self();
    }

    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return self();
    }

    public T v(int width, int height) {
        return override(width, height);
    }

    public T w(int placeholderId) {
        this.placeholderId = placeholderId;
        return self();
    }

    public T placeholder(int placeholderId) {
        return w(placeholderId);
    }

    public T y() {
        return self();
    }

    public T e() {
        return self();
    }

    public T f() {
        return circleCrop();
    }

    public T m() {
        return centerCrop();
    }
}
