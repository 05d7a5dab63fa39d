// Stand-in for the Mobile Ads overlay launcher (named in CallbackHub's package): launches nothing.
package app.chat.adapter;

import android.content.Context;

public class AdLauncher {
    public static void launch(Context context, Object info, Object a, Object listener, Object b, Object c) {}
}
