// Stand-in for a UMP form action: offered to each handler until one takes it.
package actions;

import consent.ump.ActionHandler;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionTask implements Runnable {
    public final String action;
    public final String args;
    public final ActionHandler[] handlers;

    public ActionTask(String action, String args, ActionHandler[] handlers, int kind) {
        this.action = action;
        this.args = args;
        this.handlers = handlers;
    }

    @Override
    public void run() {
        try {
            JSONObject json = args != null ? new JSONObject(args) : new JSONObject();
            for (ActionHandler h : handlers) {
                if (h != null && h.handleAction(action, json)) {
                    return;
                }
            }
        } catch (JSONException e) {
            // malformed args: dropped
        }
    }
}
