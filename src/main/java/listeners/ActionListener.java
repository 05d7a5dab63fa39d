package listeners;

import android.graphics.Bitmap;

/** Told by list rows of an action on an item: the item, its adapter position, an action code, an optional bitmap. */
public interface ActionListener {
    void onItemAction(Object item, int position, int action, Bitmap bitmap);
}
