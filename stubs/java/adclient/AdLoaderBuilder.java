// Stand-in for the Mobile Ads AdLoader.Builder.
package adclient;

import android.content.Context;

public class AdLoaderBuilder {
    public AdLoaderBuilder(AdServiceClient client, Context context, String adUnitId, Object adapter) {}

    public Object build(Context context, boolean flag) {
        return new AdLoaderDelegate();
    }
}
