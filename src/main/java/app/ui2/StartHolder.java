/*
 * Keeps the Start activity given at construction in a final field.
 */
package app.ui2;

import prisavan.msgatiplus.Start;

public final class StartHolder {
    public final Start activity;

    public StartHolder(Start activity) {
        this.activity = activity;
    }

}
