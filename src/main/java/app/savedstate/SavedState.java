/*
 * Saved state built from a parcel or from two strings, both handed straight to BaseSavedState;
 * CREATOR is a StateCreator built with 15.
 */
package app.savedstate;

import state.BaseSavedState;

import creators.StateCreator;

import android.os.Parcel;

/**
 * 保存状态
 *
 */
public final class SavedState extends BaseSavedState {
  public static final Creator<SavedState> CREATOR = new StateCreator(15);

  public SavedState(final Parcel parcel) {
    super(parcel);
  }

  public SavedState(final String str, final String str2) {
    super(str, str2);
  }
}
