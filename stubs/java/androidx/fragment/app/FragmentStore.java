// Stand-in for androidx.fragment.app.FragmentStore: the fragments a manager holds.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentStore {
    final ArrayList<r_2> added = new ArrayList<>();

    public List<r_2> m() {
        return new ArrayList<>(added);
    }

    @SuppressWarnings("unchecked")
    public <T extends r_2> T i(String who) {
        for (r_2 f : added) {
            if (f.who.equals(who)) {
                return (T) f;
            }
        }
        return null;
    }
}
