// Stand-in for the Firebase Messaging RemoteMessage as MyFCMService names it (same as messaging.PushMessage).
package push;

import android.os.Bundle;
import java.util.Map;

public class PushMessage extends messaging.PushMessage {
    public PushMessage(String from, Map<String, String> data) {
        super(from, data);
    }

    public PushMessage(Bundle extras) {
        super(extras);
    }

    // A message sent to a topic, as the platform addresses it.
    public static PushMessage toTopic(String topic, Map<String, String> data) {
        return new PushMessage("/topics/" + topic, data);
    }
}
