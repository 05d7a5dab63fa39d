// Stand-in for androidx.core.content.ContextCompat.registerReceiver on API 33+ (obfuscated name): not exported.
package oscompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegistrar {
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flags are fixed at RECEIVER_NOT_EXPORTED, where ContextCompat.registerReceiver takes
        // them from the caller.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
