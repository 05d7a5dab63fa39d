// Stand-in for com.google.android.material.appbar.AppBarLayout: a vertical LinearLayout holding the
// toolbar; P_3 keeps the offset listeners added to it (it never scrolls, so they are not called).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class AppBarLayout extends LinearLayout {
    public ArrayList P_3;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
