/*
 * Each insets pass overwrites all four paddings of the view with the system-bar insets, so any
 * padding set in the layout is lost. The insets are returned as received, not consumed, so child
 * views still see them.
 */
package insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import viewsupport.InsetsListener;
import viewsupport.WindowInsetsState;

/** Pads a screen's root view by the system bars, for edge-to-edge screens. */
public final class InsetsCallback implements InsetsListener {
    public final int kind;

    public InsetsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        Insets bars = insets.insets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
