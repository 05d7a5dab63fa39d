// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: keeps the sheet state
// (I or setState; 3 expanded, 4 collapsed) and peek height (H or setPeekHeight).
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int state = 4;
    public int peekHeight;

    public void I(int state) {
        this.state = state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void H(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }
}
