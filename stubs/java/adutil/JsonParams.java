// Stand-in for a Mobile Ads JSON writable.
package adutil;

import android.util.JsonWriter;
import java.io.IOException;

public interface JsonParams {
    void writeJson(JsonWriter writer) throws IOException;
}
