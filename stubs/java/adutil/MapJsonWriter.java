// Stand-in for the Mobile Ads map-to-JSON writer.
package adutil;

import android.util.JsonWriter;
import java.io.IOException;
import java.util.Map;

public final class MapJsonWriter {
    public static void write(JsonWriter writer, Map<?, ?> map) throws IOException {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            writer.name(String.valueOf(e.getKey())).value(String.valueOf(e.getValue()));
        }
    }
}
