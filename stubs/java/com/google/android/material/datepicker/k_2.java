// Stand-in for Material's date picker calendar (obfuscated name k_2): G0 its selection mode
// (1 days, 2 years), set through i0.
package com.google.android.material.datepicker;

public class k_2 {
    public int G0 = 1;

    public void i0(int mode) {
        G0 = mode;
    }
}
