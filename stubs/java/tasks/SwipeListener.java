// Stand-in for Material SwipeDismissBehavior's drag-helper hook (slide the view out).
package tasks;

import android.view.View;

public interface SwipeListener {
    boolean slideOutView(View view);
}
