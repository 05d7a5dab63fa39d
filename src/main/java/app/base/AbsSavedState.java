/*
 * Base for Parcelable saved state that wraps an optional parent state. Reading from a parcel turns
 * a missing parent into EMPTY_STATE. Building from a parent maps EMPTY_STATE back to null and
 * rejects null. writeToParcel stores superState as a nested Parcelable.
 */
package app.base;

import parcel.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 保存状态基类
 *
 */
public abstract class AbsSavedState implements Parcelable {
  public static final EmptyState EMPTY_STATE = new EmptyState();
  public static final Parcelable.Creator<AbsSavedState> CREATOR = new SavedStateCreator(1);

  public final Parcelable superState;

  public AbsSavedState() {
    superState = null;
  }

  public AbsSavedState(Parcel parcel, ClassLoader loader) {
    Parcelable superState = parcel.readParcelable(loader);
    this.superState = superState != null
        ? superState
        : EMPTY_STATE;
  }

  public AbsSavedState(Parcelable superState) {
    if (superState == null) {
      throw new IllegalArgumentException("superState must not be null");
    }
    this.superState = superState == EMPTY_STATE
        ? null
        : superState;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(superState, flags);
  }
}
