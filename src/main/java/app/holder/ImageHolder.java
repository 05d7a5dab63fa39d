/*
 * RecyclerView row holder exposing one ImageView; the constructor leaves icon null, so whoever
 * creates the holder must assign it.
 */
package app.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public ImageHolder(View view) {
        super(view);
    }
}
