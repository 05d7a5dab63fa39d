// Stand-in for com.bumptech.glide.RequestBuilder (obfuscated l_2): loads a URL (over OkHttp), a file, a URI or a
// resource on Glide's background executor, decodes it with BitmapFactory down to the requested size, applies
// the crop or transformation and posts the result to the main thread, into an ImageView (T / into) or a target
// (U / into), with the placeholder shown first and the error resource (else the placeholder) on failure. A newer
// load or a clear on the same view or target drops an older result.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Request;
import okhttp3.Response;
import v2.ImageCallback;
import w2.b_2;

public class l_2<T extends l_2<T>> extends BaseRequestOptions<T> {
    /** The load each view or target is waiting for; a newer load or a clear replaces it. */
    static final Map<Object, Object> ACTIVE = Collections.synchronizedMap(new WeakHashMap<>());

    public final c_2 glide;
    public final Context context;
    /** Drawable.class, Bitmap.class or File.class: what the target receives. */
    public final Class resourceClass;
    public Object model;
    public List<ImageCallback> listeners = new ArrayList<>();

    public l_2(c_2 glide, Context context, Class resourceClass) {
        this.glide = glide;
        this.context = context;
        this.resourceClass = resourceClass;
    }

    public T load(Object model) {
        this.model = model;
        return self();
    }

    public T listener(ImageCallback listener) {
        listeners = new ArrayList<>();
        return addListener(listener);
    }

    public T addListener(ImageCallback listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return self();
    }

    /**
     * Ignores its argument, so no transition runs; Glide instead animates the result in with the
     * given transition options.
     */
    public T transition(Object transitionOptions) {
        return self();
    }

    public T build() {
        return self();
    }

    public ImageView into(ImageView view) {
        return T(view);
    }

    /**
     * Sizes only from overrideWidth and overrideHeight and never reads the view. Glide waits for
     * the view's measured size and, when no transformation is set, picks a fit or crop from its
     * scale type.
     */
    public ImageView T(ImageView view) {
        Object token = new Object();
        ACTIVE.put(view, token);
        view.setImageDrawable(drawable(placeholderId));
        run(view, token, result -> view.setImageDrawable(result instanceof Bitmap
                ? new BitmapDrawable(context.getResources(), (Bitmap) result) : (Drawable) result),
                () -> view.setImageDrawable(drawable(errorId != 0 ? errorId : placeholderId)));
        return view;
    }

    public b_2 into(b_2 target) {
        Object token = new Object();
        ACTIVE.put(target, token);
        target.onLoadStarted(drawable(placeholderId));
        run(target, token, result -> target.j(result, null), () -> target.b(drawable(errorId != 0 ? errorId : placeholderId)));
        return target;
    }

    public b_2 U(b_2 target, l_2 options) {
        return into(target);
    }

    Drawable drawable(int id) {
        return id == 0 ? null : context.getDrawable(id);
    }

    private void run(Object key, Object token, java.util.function.Consumer<Object> onReady, Runnable onFailed) {
        List<ImageCallback> callbacks = new ArrayList<>(listeners);
        // Every load fetches and decodes again, because this stub keeps no memory or disk cache as
        // Glide does.
        glide.executor.execute(() -> {
            Object result;
            try {
                result = fetch();
            } catch (Throwable e) {
                android.util.Log.w("Glide", "load failed: " + model, e);
                result = null;
            }
            Object done = result;
            glide.mainHandler.post(() -> {
                // An older load is not cancelled: its fetch still runs to the end, and only its
                // delivery is dropped here. Glide cancels the previous request on the same view or
                // target.
                if (ACTIVE.get(key) != token) {
                    return;
                }
                ACTIVE.remove(key);
                for (ImageCallback callback : callbacks) {
                    if (done != null) {
                        callback.onLoaded(done);
                    } else {
                        callback.onError();
                    }
                }
                if (done != null) {
                    onReady.accept(done);
                } else {
                    onFailed.run();
                }
            });
        });
    }

    /** Runs on the executor: gives a File, Bitmap or Drawable as resourceClass asks. */
    Object fetch() throws IOException {
        Object m = model;
        if (m instanceof Integer) {
            int id = (Integer) m;
            if (resourceClass == Drawable.class && crop == null && transformation == null) {
                return context.getDrawable(id);
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            if (bitmap == null) {
                Drawable d = context.getDrawable(id);
                bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                d.draw(new Canvas(bitmap));
            }
            return finish(transform(bitmap));
        }
        if (m instanceof Bitmap) {
            return finish(transform((Bitmap) m));
        }
        if (m instanceof Drawable) {
            return m;
        }
        if (m instanceof String && ((String) m).startsWith("http")) {
            try (Response response = glide.client.newCall(new Request.Builder().url((String) m).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + m);
                }
                return fromBytes(response.body().bytes());
            }
        }
        File file = null;
        if (m instanceof File) {
            file = (File) m;
        } else if (m instanceof String && !((String) m).contains(":")) {
            file = new File((String) m);
        }
        if (file != null) {
            if (resourceClass == File.class) {
                if (!file.exists()) {
                    throw new IOException("no file " + file);
                }
                return file;
            }
            try (InputStream in = new FileInputStream(file)) {
                return fromBytes(read(in));
            }
        }
        if (m instanceof Uri || m instanceof String) {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = m instanceof Uri ? (Uri) m : Uri.parse((String) m);
            if ("file".equals(uri.getScheme()) && resourceClass == File.class) {
                return new File(uri.getPath());
            }
            try (InputStream in = resolver.openInputStream(uri)) {
                return fromBytes(read(in));
            }
        }
        throw new IOException("cannot load " + m);
    }

    private Object fromBytes(byte[] bytes) throws IOException {
        if (resourceClass == File.class) {
            File dir = new File(context.getCacheDir(), "glide");
            dir.mkdirs();
            // Downloaded bytes go to a file in cacheDir/glide named by the model string's hash,
            // rewritten on each load, in place of Glide's disk cache.
            File out = new File(dir, Integer.toHexString(String.valueOf(model).hashCode()));
            try (FileOutputStream os = new FileOutputStream(out)) {
                os.write(bytes);
            }
            return out;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        // Sampling is by powers of two only. For example, 4000x3000 with an override of 500x500
        // gives inSampleSize 4 and a 1000x750 bitmap, which keeps that size unless a crop is set,
        // while Glide's downsampler also scales toward the requested size.
        while (overrideWidth > 0 && overrideHeight > 0 && bounds.outWidth / (opts.inSampleSize * 2) >= overrideWidth
                && bounds.outHeight / (opts.inSampleSize * 2) >= overrideHeight) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        if (bitmap == null) {
            throw new IOException("not an image: " + model);
        }
        return finish(transform(bitmap));
    }

    private Object finish(Bitmap bitmap) {
        return resourceClass == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
    }

    private Bitmap transform(Bitmap bitmap) {
        if (crop != null) {
            int w = overrideWidth > 0 ? overrideWidth : bitmap.getWidth();
            int h = overrideHeight > 0 ? overrideHeight : bitmap.getHeight();
            if (crop.equals("circleCrop")) {
                w = h = Math.min(w, h);
            }
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            float scale = Math.max(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2f, (h - bitmap.getHeight() * scale) / 2f);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            Canvas canvas = new Canvas(out);
            if (crop.equals("circleCrop")) {
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                canvas.drawCircle(w / 2f, h / 2f, w / 2f, paint);
            } else {
                canvas.drawBitmap(bitmap, matrix, paint);
            }
            bitmap = out;
        }
        return transformation != null ? transformation.transform(bitmap) : bitmap;
    }

    private static byte[] read(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("no stream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
