// Stand-in for com.google.gson.stream.JsonReader as the merged Gson converter uses it.
package stream;

public class JsonReader {
    public final Object in;
    public boolean lenient;

    public JsonReader(Object in) {
        this.in = in;
    }

    // 10 is END_DOCUMENT
    public int peek() {
        return 10;
    }
}
