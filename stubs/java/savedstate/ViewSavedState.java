// Stand-in for androidx.customview.view.AbsSavedState (obfuscated): the framework AbsSavedState.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewSavedState extends android.view.AbsSavedState {
    protected ViewSavedState(Parcelable superState) {
        super(superState);
    }

    protected ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
