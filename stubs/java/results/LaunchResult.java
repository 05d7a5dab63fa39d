// Stand-in for androidx.activity.result.ActivityResult (obfuscated name), one type with activityresult.ActivityOutcome.
package results;

import android.content.Intent;

public class LaunchResult extends activityresult.ActivityOutcome {
    public LaunchResult(int resultCode, Intent data) {
        super(resultCode, data);
    }
}
