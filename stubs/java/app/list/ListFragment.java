// Stand-in for a fragment with its host (FragmentHostCallback.context), read only by TypedWrapper
// kind 5 (which nothing creates).
package app.list;

import android.content.Context;

public class ListFragment {
    public Host host;

    public static class Host {
        public Context context;
    }
}
