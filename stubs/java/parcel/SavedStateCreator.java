// Stand-in for customview AbsSavedState's Parcelable.Creator (see creators.SwitchCreator).
package parcel;

public class SavedStateCreator extends creators.SwitchCreator {
    public SavedStateCreator(int kind) {
        super(kind);
    }
}
