/*
 * Declares the holder for the text-only post row; all binding comes from UserItemViewHolder.
 */
package holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import prisavan.msgatiplus.TagUser.SocialTextView;

/**
 * A text-only post row (type 6): the text in captionView, no image; bound by UserItemViewHolder.
 */
public final class MediaPostHolder extends UserItemViewHolder {
    /**
     * This constructor assigns none of these fields, so each starts as null.
     */
    public ImageView badgeView;
    public FrameLayout mediaContainer;
    public ImageView iconView;
    public TextView countView;
    public ImageView shareIcon;
    public SocialTextView descriptionView;
    public ConstraintLayout topLayout;
    public ConstraintLayout bottomLayout;

    /**
     * Calls the UserItemViewHolder constructor only; no views are looked up here.
     */
    public MediaPostHolder(View view) {
        super(view);
    }
}
