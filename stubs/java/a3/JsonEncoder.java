// Stand-in for Gson under another name (the app's JSON encoder): toJson, and fromJson / decode
// with the class first.
package a3;

public class JsonEncoder extends n_2 {
    public String toJson(Object value) {
        return f(value);
    }

    public <T> T fromJson(Class<T> type, String json) {
        return c(type, json);
    }

    public <T> T decode(Class<T> type, String json) {
        return c(type, json);
    }
}
