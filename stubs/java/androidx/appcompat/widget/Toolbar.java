// Stand-in for androidx.appcompat.widget.Toolbar: the framework Toolbar, set as the action bar by the activity base.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public o.X0_2 x0;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOverflowShowing() {
        return isOverflowMenuShowing();
    }
}
