// Stand-in for androidx.fragment.app.FragmentTransaction: add, replace, remove, hide and show with tags and
// containers; a commit runs it at once, and one added to the back stack can be reversed.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    static final int ADD = 1, REPLACE = 2, REMOVE = 3, HIDE = 4, SHOW = 5;

    static final class Op {
        final int cmd;
        final r_2 fragment;
        final int containerId;
        final String tag;
        final ArrayList<r_2> replaced = new ArrayList<>();

        Op(int cmd, r_2 fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    public boolean g;
    public boolean h = true;
    public String i;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerId, r_2 fragment, String tag, int cmd) {
        ops.add(new Op(cmd, fragment, containerId, tag));
    }

    public FragmentTransaction add(int containerId, r_2 fragment) {
        doAddOp(containerId, fragment, null, ADD);
        return this;
    }

    public FragmentTransaction add(int containerId, r_2 fragment, String tag) {
        doAddOp(containerId, fragment, tag, ADD);
        return this;
    }

    public FragmentTransaction replace(int containerId, r_2 fragment) {
        doAddOp(containerId, fragment, null, REPLACE);
        return this;
    }

    public FragmentTransaction remove(r_2 fragment) {
        doAddOp(0, fragment, null, REMOVE);
        return this;
    }

    public FragmentTransaction hide(r_2 fragment) {
        doAddOp(0, fragment, null, HIDE);
        return this;
    }

    public FragmentTransaction show(r_2 fragment) {
        doAddOp(0, fragment, null, SHOW);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        g = true;
        i = name;
        return this;
    }

    public int commit() {
        return d(false);
    }

    public int commitAllowingStateLoss() {
        return d(true);
    }

    /**
     * Commits run at once, may be repeated, and ignore allowStateLoss, while the real commit is
     * queued for the main thread, throws when called a second time, and throws after state is
     * saved unless losing state is allowed.
     */
    public int d(boolean allowStateLoss) {
        for (Op op : ops) {
            r_2 f = op.fragment;
            switch (op.cmd) {
                case ADD:
                    manager.add(f, op.containerId, op.tag);
                    break;
                case REPLACE:
                    for (r_2 old : manager.c.m()) {
                        if (old != f && old.containerId == op.containerId) {
                            op.replaced.add(old);
                            manager.remove(old);
                        }
                    }
                    manager.add(f, op.containerId, op.tag);
                    break;
                case REMOVE:
                    manager.remove(f);
                    break;
                default:
                    manager.setHidden(f, op.cmd == HIDE);
            }
        }
        if (g) {
            manager.backStack.add(this);
            return manager.backStack.size() - 1;
        }
        return -1;
    }

    void reverse() {
        for (int n = ops.size() - 1; n >= 0; n--) {
            Op op = ops.get(n);
            switch (op.cmd) {
                case ADD:
                    manager.remove(op.fragment);
                    break;
                case REPLACE:
                    manager.remove(op.fragment);
                    for (r_2 old : op.replaced) {
                        manager.add(old, old.containerId, old.f0);
                    }
                    break;
                case REMOVE:
                    manager.add(op.fragment, op.fragment.containerId, op.fragment.f0);
                    break;
                default:
                    manager.setHidden(op.fragment, op.cmd != HIDE);
            }
        }
    }
}
