// Stand-in for the Firebase Messaging RemoteMessage: the data map and the sender ("/topics/NAME" for a topic).
package messaging;

import android.os.Bundle;
import collection.DataMap;
import java.util.Map;

public class PushMessage {
    private final DataMap data = new DataMap();
    private final String from;

    public PushMessage(String from, Map<String, String> data) {
        this.from = from;
        if (data != null) {
            this.data.putAll(data);
        }
    }

    // From the extras of a messaging intent: "from" is the sender, every other string extra is data.
    public PushMessage(Bundle extras) {
        this(extras != null ? extras.getString("from") : null, null);
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object v = extras.get(key);
                if (!key.equals("from") && v instanceof String) {
                    data.put(key, (String) v);
                }
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return null;
    }
}
