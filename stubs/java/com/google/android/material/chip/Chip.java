// Stand-in for com.google.android.material.chip.Chip: a CheckBox; P_3 the close icon's click
// listener, d0 whether the close icon has accessibility focus, c0 the touch helper that sends its
// events (obfuscated names).
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public View.OnClickListener P_3;
    public boolean d0;
    public final TouchHelper c0 = new TouchHelper();

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class TouchHelper {
        public boolean q(int virtualViewId, int eventType) {
            return false;
        }
    }
}
