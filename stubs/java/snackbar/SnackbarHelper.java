// Stand-in for com.google.android.material.snackbar.Snackbar (the code knows it as SnackbarHelper):
// make/create build a bar with a text (id snackbar_text) and an action button (id snackbar_action);
// show() puts it at the bottom of the nearest content frame, and a timed one removes itself.
// view, layout and snackbarView are the same bar under the names the callers use; i sets the
// text colour, a and setState dismiss.
package snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {
    public static final int[] IDS = {};
    public final Context context;
    public final Snackbar.SnackbarLayout view, layout, snackbarView;
    final View anchor;
    final TextView text;
    final Button action;
    final int duration;
    final Runnable hide = this::dismiss;

    SnackbarHelper(View anchor, CharSequence message, int duration) {
        this.anchor = anchor;
        this.context = anchor.getContext();
        this.duration = duration;
        Snackbar.SnackbarLayout bar = new Snackbar.SnackbarLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xff323232);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        text = new TextView(context);
        text.setId(id("snackbar_text"));
        text.setTextColor(Color.WHITE);
        text.setText(message);
        action = new Button(context);
        action.setId(id("snackbar_action"));
        action.setVisibility(View.GONE);
        bar.addView(text, new Snackbar.SnackbarLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(action);
        view = layout = snackbarView = bar;
    }

    int id(String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public static SnackbarHelper make(View view, CharSequence text, int duration) {
        return new SnackbarHelper(view, text, duration);
    }

    public static SnackbarHelper create(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    public SnackbarHelper setText(CharSequence message) {
        text.setText(message);
        return this;
    }

    public SnackbarHelper setTextColor(int color) {
        text.setTextColor(color);
        return this;
    }

    public SnackbarHelper i(int color) {
        return setTextColor(color);
    }

    public SnackbarHelper h(CharSequence label) {
        action.setText(label);
        action.setVisibility(View.VISIBLE);
        return this;
    }

    public SnackbarHelper setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public SnackbarHelper setColor(int color) {
        return setBackground(color);
    }

    public SnackbarHelper setBackgroundColor(int color) {
        return setBackground(color);
    }

    public SnackbarHelper setBackground(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    // The frame the bar is shown in: the nearest FrameLayout up from the anchor (the window's
    // content frame at the latest).
    ViewGroup frame() {
        View current = anchor;
        ViewGroup found = null;
        while (current != null) {
            // Only FrameLayouts count here, so a CoordinatorLayout on the way up is passed over,
            // unlike Material.
            if (current instanceof FrameLayout) {
                found = (ViewGroup) current;
                if (current.getId() == android.R.id.content) {
                    break;
                }
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return found;
    }

    public void show() {
        view.removeCallbacks(hide);
        if (view.getParent() == null) {
            ViewGroup frame = frame();
            // With no frame the bar is quietly not shown, whereas Material's make throws when it
            // finds no suitable parent.
            if (frame == null) {
                return;
            }
            // Added at once with no slide-in animation and outside SnackbarManager's queue, so a
            // bar already showing stays up.
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (duration != Snackbar.LENGTH_INDEFINITE) {
            view.postDelayed(hide, duration == Snackbar.LENGTH_SHORT ? 1500 : duration == Snackbar.LENGTH_LONG ? 2750 : duration);
        }
    }

    public boolean isShown() {
        return view.getParent() != null;
    }

    public void dismiss() {
        view.removeCallbacks(hide);
        // Removed at once with no exit animation, and no dismiss callbacks run, unlike Material.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void dismiss(int event) {
        dismiss();
    }

    public void a(int event) {
        dismiss();
    }

    public void setState(int event) {
        dismiss();
    }
}
