// Stand-in for okhttp3.ResponseBody as the merged Gson converter reads it: a cached reader, source,
// content type, close.
package http;

public abstract class ResponseBody {
    public BodyReader reader;

    public abstract buffer.BufferedSource source();

    public abstract MediaTypeFactory contentType();

    public void close() {
    }
}
