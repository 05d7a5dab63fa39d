package holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An image-only post row (type 7): the image in imageView (also thumbView), no text; bound by
 * UserItemViewHolder.
 */
public final class TextPostHolder extends UserItemViewHolder {
    public ImageView badgeView;
    public FrameLayout mediaContainer;
    public ImageView imageView;
    public ImageView iconView;
    public TextView countView;
    public ImageView shareIcon;
    public ConstraintLayout topLayout;
    public ConstraintLayout bottomLayout;

    public TextPostHolder(View view) {
        super(view);
    }
}
