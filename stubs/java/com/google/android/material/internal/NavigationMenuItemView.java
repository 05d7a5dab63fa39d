// Stand-in for com.google.android.material.internal.NavigationMenuItemView: a menu row holding its
// item (getItemData).
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationMenuItemView extends FrameLayout {
    n.m_2 itemData;

    public NavigationMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public n.m_2 getItemData() {
        return itemData;
    }
}
