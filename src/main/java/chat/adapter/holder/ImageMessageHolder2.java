package chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A bare image row (type 5) aligned to one side; ChatAdapter binds it inline.
 */
public final class ImageMessageHolder2 extends RecyclerView.ViewHolder {
    public ImageView messageImage;
    public ImageView statusIcon;
    public LinearLayout contentLayout;

    public ImageMessageHolder2(View view) {
        super(view);
    }
}
