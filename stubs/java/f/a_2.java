// Stand-in for androidx.activity.result.ActivityResult (obfuscated): I result code, J data.
package f;

import android.content.Intent;

public class a_2 {
    public final int I;
    public final Intent J;

    public a_2(int resultCode, Intent data) {
        I = resultCode;
        J = data;
    }
}
