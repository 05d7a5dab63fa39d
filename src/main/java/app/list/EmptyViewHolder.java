/*
 * A RecyclerView holder with nothing beyond the base class; RecyclerAdapter returns it for view
 * type 545454.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
