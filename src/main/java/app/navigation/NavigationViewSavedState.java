/*
 * Saves a navigation view's menu state as a Bundle on top of the base view state. The Bundle is
 * written after the parent's fields and read back in the same order, so the two paths must stay in
 * step.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import creators.SwitchCreator;

import savedstate.ViewSavedState;

public final class NavigationViewSavedState extends ViewSavedState {
    public static final Parcelable.Creator<NavigationViewSavedState> CREATOR = new SwitchCreator(8);
    public Bundle menuState;

    public NavigationViewSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.menuState = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeBundle(this.menuState);
    }

    /**
     * menuState stays null here until the caller assigns it.
     */
    public NavigationViewSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
