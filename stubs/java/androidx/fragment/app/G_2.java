// Stand-in for androidx.fragment.app.FragmentManager (obfuscated name) as the activity base's A() returns it.
package androidx.fragment.app;

public class G_2 extends FragmentManager {
    G_2(FragmentActivity activity) {
        super(activity);
    }
}
