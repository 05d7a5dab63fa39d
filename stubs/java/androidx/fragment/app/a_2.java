// Stand-in for androidx.fragment.app.BackStackRecord (obfuscated name), built on the activity base's manager.
package androidx.fragment.app;

public class a_2 extends BackStackRecord {
    public a_2(FragmentManager manager) {
        super(manager);
    }
}
