// Stand-in for a library dialog-host record (obfuscated a3.d_2) merged into the app's ClickHandler (kind 14):
// a result code and the activity to finish.
package a3;

import android.app.Activity;

public class d_2 {
    public int e0;
    public Activity J;
}
