// Stand-in for the ads SDK's JSON request-body writer.
package json;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonBodyWriter {
    void writeRequestBody(JsonWriter writer) throws IOException;
}
