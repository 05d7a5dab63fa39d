// Stand-in for retrofit2's OkHttpCall as the merged callbacks name it: a Call that can also turn a
// raw OkHttp response into a Retrofit response.
package http;

public interface Emitter<T> extends retrofit2.Call<T> {
    retrofit2.Response<T> execute(net.HttpResponse raw) throws Exception;
}
