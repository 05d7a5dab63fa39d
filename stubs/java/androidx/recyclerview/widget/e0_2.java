// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its obfuscated name: the
// holder of one item's view, with the adapter position it is bound to.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class e0_2 {
    public final View itemView;
    int position = -1;
    int viewType;
    boolean changed;

    public e0_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final int getBindingAdapterPosition() {
        return position;
    }
}
