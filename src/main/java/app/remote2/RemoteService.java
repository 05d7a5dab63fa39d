/*
 * Declares a streaming Retrofit GET to a URL given per call, so the body is not buffered.
 */
package app.remote2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RemoteService {
    @GET
    @Streaming
    Call<ResponseBody> fetch(@Url String url);
}
