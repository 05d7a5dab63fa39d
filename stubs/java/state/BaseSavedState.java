// Stand-in for a library saved state that keeps two strings (only constructed).
package state;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public final String first;
    public final String second;

    public BaseSavedState(Parcel parcel) {
        first = parcel.readString();
        second = parcel.readString();
    }

    public BaseSavedState(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(first);
        out.writeString(second);
    }
}
