/*
 * Holds a toggle row's checkbox and text; RecyclerAdapter assigns both fields after constructing
 * it, so they start null.
 */
package app.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ToggleViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView textView;

    public ToggleViewHolder(View view) {
        super(view);
    }
}
