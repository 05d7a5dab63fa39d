// Stand-in for androidx.appcompat.app.AlertController.AlertParams (obfuscated name), with the field names the
// several builders' callers set.
package app.alert;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Plain fields only, with no apply step onto a dialog, unlike AppCompat.
 */
public class AlertParams {
    public CharSequence title;
    public View titleView;
    public CharSequence message;
    public Drawable iconDrawable;
    public Drawable secondaryIcon;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
