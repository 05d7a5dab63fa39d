// Stand-in for okhttp3.MediaType as read by the merged Gson converter: its charset name.
package http;

public class MediaTypeFactory {
    public String charset;
}
