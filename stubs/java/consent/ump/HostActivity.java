// Stand-in for the activity hosting the UMP consent form.
package consent.ump;

import android.app.Activity;

public class HostActivity extends Activity {
}
