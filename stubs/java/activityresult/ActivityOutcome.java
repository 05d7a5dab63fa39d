// Stand-in for androidx.activity.result.ActivityResult (obfuscated name): result code and data of a started activity.
package activityresult;

import android.content.Intent;

public class ActivityOutcome extends f.a_2 {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        super(resultCode, data);
        this.resultCode = resultCode;
        this.data = data;
    }
}
