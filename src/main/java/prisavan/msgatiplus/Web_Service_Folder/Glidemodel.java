/*
 * Glide module that routes image loads through the app's shared OkHttp client and sets a 500 MiB
 * cache factory and default decode options.
 */
package prisavan.msgatiplus.Web_Service_Folder;

import cache.InternalCacheFactory;

import app.chat.ui.CallbackDispatcher;

import app.media.MediaUtils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import java.util.ArrayList;

import loader.ModelLoaderFactory;
import loader.ModelLoaderRegistry;
import loader.OkHttpLoaderFactory;

import api.HttpClientProvider;

import bitmap.Downsampler;

import http.OkHttpClient;

import gif.GifOptions;

import options.BaseRequestOptions;
import options.RequestOptions;

import decode.DecodeFormat;

public class Glidemodel extends MediaUtils {
    @Override
    public final void onRegisterComponents(
            Context context,
            Glide glide,
            Registry registry
    ) {
        OkHttpClient okClient = HttpClientProvider.getClient();

        OkHttpLoaderFactory f = new OkHttpLoaderFactory(okClient);
        // swap in the OkHttp loader factory and drop the cached loaders
        ModelLoaderRegistry loaderRegistry = registry.a;
        // Locking the registry keeps other threads from seeing the factories mid-swap, and
        // clearing cachedModelLoaders stops loaders built from the old factories from being
        // reused.
        synchronized (loaderRegistry) {
            for (ModelLoaderFactory oldFactory : (ArrayList<ModelLoaderFactory>) loaderRegistry.multiModelLoaderFactory.replace(f)) {
                oldFactory.getClass();
            }
            loaderRegistry.cache.cachedModelLoaders.clear();
        }
    }

    @Override
    public final void configureBuilder(Context context, GlideBuilder builder) {
        // 500 * 1024 * 1024 is 524,288,000 bytes, which still fits in an int.
        builder.i = new InternalCacheFactory(context, 500 * 1024 * 1024);
        BaseRequestOptions t = new RequestOptions();
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel, halving bitmap
        // memory for both still images and GIF frames.
        RequestOptions requestOptions = (RequestOptions) t.set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565).set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565);
        builder.m = new CallbackDispatcher(15, requestOptions);
    }
}
