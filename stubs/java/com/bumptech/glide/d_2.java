// Stand-in for a Glide-package view helper (obfuscated d_2): starts (n) or stops (d) an animation on the
// child with the given id; g hides a view if there is one.
package com.bumptech.glide;

import android.view.View;
import android.view.animation.Animation;

public final class d_2 {
    public static void n(View parent, int childId, Animation animation) {
        View child = parent.findViewById(childId);
        if (child != null && animation != null) {
            child.startAnimation(animation);
        }
    }

    public static void g(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void d(View parent, int childId) {
        View child = parent.findViewById(childId);
        if (child != null) {
            child.clearAnimation();
        }
    }
}
