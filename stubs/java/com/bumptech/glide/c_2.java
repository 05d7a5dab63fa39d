// Stand-in for com.bumptech.glide.Glide (obfuscated c_2): the single loader. It holds the OkHttp client and the
// background executor that fetch and decode images, and the main-thread handler that delivers them. b(context)
// is get, a() clearMemory (the stand-in keeps no memory cache).
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class c_2 {
    private static Glide instance;
    public final Context context;
    public final OkHttpClient client = new OkHttpClient();
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RequestManagerRetriever retriever;

    c_2(Context context) {
        this.context = context;
        this.retriever = new RequestManagerRetriever(this);
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide(context.getApplicationContext());
        }
        return instance;
    }

    public static Glide b(Context context) {
        return get(context);
    }

    public void a() {
    }

    public static RequestManagerRetriever c(Context context) {
        return get(context).retriever;
    }

    public static o_2 f(Context context) {
        return c(context).c(context);
    }

    public static o_2 g(View view) {
        return c(view.getContext()).c(view.getContext());
    }

    public static o_2 h(Context context) {
        return c(context).c(context);
    }
}
