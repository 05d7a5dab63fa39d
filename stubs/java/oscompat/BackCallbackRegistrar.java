// Stand-in for androidx.activity's API-33 back-invoked helper (obfuscated name).
package oscompat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {
    public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Priority is fixed at PRIORITY_DEFAULT; the androidx helper takes it from the caller.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
