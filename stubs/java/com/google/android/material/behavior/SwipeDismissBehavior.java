// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior: M the swipe direction,
// J the dismiss listener, w(view) whether a view may be swiped away.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int M = 2;
    public OnDismissListener J;

    public boolean w(View view) {
        return true;
    }

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
