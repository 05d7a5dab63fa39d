// Stand-in for the gesture listener of androidx.recyclerview.widget.ItemTouchHelper (obfuscated
// name): a plain GestureDetector listener.
package androidx.recyclerview.widget;

import android.view.GestureDetector;

public class s_2 extends GestureDetector.SimpleOnGestureListener {
}
