// Stand-in for the UMP consent-form action handler interface.
package consent.ump;

import java.util.concurrent.Executor;
import org.json.JSONObject;

public interface ActionHandler {
    boolean handleAction(String action, JSONObject args);

    Executor getExecutor();
}
