// Stand-in for com.google.gson.TypeAdapter: read(reader) gives one value.
package json;

public abstract class JsonAdapter {
    public abstract Object read(stream.JsonReader reader);
}
