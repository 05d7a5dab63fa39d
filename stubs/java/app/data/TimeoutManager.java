// Stand-in for Material's SnackbarManager under the name the app's MessageHandlerCallback casts to:
// the shown and the next bar's records; a timeout cancels the one it belongs to.
package app.data;

import records.TimedRecord;

public class TimeoutManager {
    public final Object lock = new Object();
    public TimedRecord current;
    public TimedRecord next;

    public boolean cancel(TimedRecord record, int event) {
        if (current == record) {
            current = null;
        } else if (next == record) {
            next = null;
        }
        return true;
    }
}
