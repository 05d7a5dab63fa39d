// Stand-in for androidx.activity.result.ActivityResult: the object every start-for-result launcher delivers.
package activityresult;

import android.content.Intent;

public class ActivityResult extends results.LaunchResult {
    public ActivityResult(int resultCode, Intent data) {
        super(resultCode, data);
    }
}
