// Stand-in for the Mobile Ads ping sender: sends nothing.
package reporting;

import android.util.Pair;

public final class PingSender {
    public static void send(Object reporter, String event, Pair... params) {}
}
