/*
 * Holds the views of one category row so that binding does not search the layout again for each
 * item.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prisavan.msgatiplus.R;

/** A category row: its picture, name and "N+" new-message badge. */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView countText;

    /**
     * The three views are found once per holder; a layout without one of these ids leaves that
     * field null.
     */
    public CategoryViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.category_image);
        titleText = itemView.findViewById(R.id.category_name);
        countText = itemView.findViewById(R.id.category_count);
    }
}
