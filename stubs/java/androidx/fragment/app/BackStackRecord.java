// Stand-in for androidx.fragment.app.BackStackRecord: the transaction under the short names the app calls
// (k replace, g add op, i hide, l show, j remove, e commit, f commit allowing state loss, c add to back stack).
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }

    public final void k(int containerId, r_2 fragment) {
        doAddOp(containerId, fragment, null, REPLACE);
    }

    public final void g(int containerId, r_2 fragment, String tag, int cmd) {
        doAddOp(containerId, fragment, tag, cmd);
    }

    public final void i(r_2 fragment) {
        doAddOp(0, fragment, null, HIDE);
    }

    public final void l(r_2 fragment) {
        doAddOp(0, fragment, null, SHOW);
    }

    public final void j(r_2 fragment) {
        doAddOp(0, fragment, null, REMOVE);
    }

    public final void c(String name) {
        addToBackStack(name);
    }

    public final int e() {
        return d(false);
    }

    public final int f() {
        return d(true);
    }
}
