// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its obfuscated name:
// a() item count, c(pos) view type, i(parent, type) create holder, h(holder, pos) bind,
// k(holder) recycled, d()/e()/f()/g() change notices, a_3 the observable (c changed, d inserted).
// Change notices go to the attached RecyclerView.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class E_2 {
    final ArrayList<RecyclerView> observers = new ArrayList<>();
    public final Observable a_3 = new Observable();

    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract e0_2 i(ViewGroup parent, int viewType);

    public abstract void h(e0_2 holder, int position);

    public void k(e0_2 holder) {
    }

    // Called when the adapter leaves its RecyclerView.
    public void j() {
    }

    public long getItemId(int position) {
        return -1;
    }

    void post(int op, int start, int count) {
        for (RecyclerView view : new ArrayList<>(observers)) {
            view.adapterChanged(op, start, count);
        }
    }

    public final void d() {
        notifyDataSetChanged();
    }

    public final void e(int start, int count) {
        notifyItemRangeInserted(start, count);
    }

    // The first count items were removed.
    public final void f(int count) {
        notifyItemRangeRemoved(0, count);
    }

    public final void g(int position) {
        notifyItemRemoved(position);
    }

    public final void notifyItemsRemoved(int count) {
        notifyItemRangeRemoved(0, count);
    }

    public final void notifyDataSetChanged() {
        post(RecyclerView.OP_ALL, 0, 0);
    }

    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    public final void notifyItemChanged(int position) {
        notifyItemRangeChanged(position, 1);
    }

    public final void notifyItemRangeChanged(int start, int count) {
        post(RecyclerView.OP_CHANGE, start, count);
    }

    public final void notifyItemInserted(int position) {
        notifyItemRangeInserted(position, 1);
    }

    public final void notifyItemRangeInserted(int start, int count) {
        post(RecyclerView.OP_ADD, start, count);
    }

    public final void notifyRangeInserted(int start, int count) {
        notifyItemRangeInserted(start, count);
    }

    public final void notifyItemRemoved(int position) {
        notifyItemRangeRemoved(position, 1);
    }

    public final void notifyItemRangeRemoved(int start, int count) {
        post(RecyclerView.OP_REMOVE, start, count);
    }

    public final class Observable {
        public void c(int position) {
            notifyItemChanged(position);
        }

        public void d(int start, int count) {
            notifyItemRangeInserted(start, count);
        }
    }
}
