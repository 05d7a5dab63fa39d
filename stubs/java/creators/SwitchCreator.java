// Stand-in for a merged Parcelable.Creator of saved view states (kind picks the type; none is read
// back here).
package creators;

import android.os.Parcel;
import android.os.Parcelable;

public class SwitchCreator implements Parcelable.Creator {
    public final int kind;

    public SwitchCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
