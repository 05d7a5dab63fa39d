package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import android.os.Handler;
import android.os.Looper;

import app.chat.api.ChatService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one client of the app's server. The base URL is the setting "app.base_url" (a system
 * property), so runs and tests point it at the local server.
 */
public class ApiClient {
    public static ApiClient instance;

    public final Retrofit retrofit;
    // One service, read under the names the callers use.
    public final ChatService service;
    public final ChatService api;
    public final ChatService apiService;
    public final ChatService chatService;

    public ApiClient() {
        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                // Answers reach the callers on the main thread, as Retrofit does on a device.
                .callbackExecutor(task -> new Handler(Looper.getMainLooper()).post(task))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        service = api = apiService = chatService = retrofit.create(ChatService.class);
    }

    public static String baseUrl() {
        String url = System.getProperty("app.base_url", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null || !instance.retrofit.baseUrl().toString().equals(baseUrl())) {
            instance = new ApiClient();
        }
        return instance;
    }
}
