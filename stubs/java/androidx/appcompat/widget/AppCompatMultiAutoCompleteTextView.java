// Stand-in for androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView: the framework MultiAutoCompleteTextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds none of AppCompat's background or drop-down tinting.
 */
public class AppCompatMultiAutoCompleteTextView extends android.widget.MultiAutoCompleteTextView {
    public AppCompatMultiAutoCompleteTextView(Context context) {
        super(context);
    }

    public AppCompatMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
