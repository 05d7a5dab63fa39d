// Stand-in for androidx.appcompat.widget.AppCompatSpinner (obfuscated): the framework Spinner with its popup.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CompatSpinner extends Spinner {
    public static class SpinnerPopup extends ListPopup {
        /**
         * Both arguments are ignored; appcompat's DropdownPopup applies them to its list view.
         */
        public void show(int textDirection, int textAlignment) {
            show();
        }
    }

    public final SpinnerPopup popup = new SpinnerPopup();

    public CompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerPopup getInternalPopup() {
        return popup;
    }
}
