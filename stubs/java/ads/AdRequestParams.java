// Stand-in for the Mobile Ads AdRequest builder parameters.
package ads;

import android.os.Bundle;
import java.util.HashSet;

public class AdRequestParams {
    public final HashSet<String> testDeviceIds = new HashSet<>();
    public final Bundle networkExtras = new Bundle();
}
