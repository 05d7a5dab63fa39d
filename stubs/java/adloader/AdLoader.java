// Stand-in for the Mobile Ads AdLoader: native loads never fill.
package adloader;

import android.content.Context;

public class AdLoader {
    public final Context context;

    public AdLoader(Context context, Object loader) {
        this.context = context;
    }

    public boolean isLoading() {
        return false;
    }
}
