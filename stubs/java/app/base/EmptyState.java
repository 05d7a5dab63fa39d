// Stand-in for customview AbsSavedState.EMPTY_STATE's class: the "no parent state" marker.
package app.base;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyState implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
