// Stand-in for androidx.activity.result.ActivityResultLauncher (obfuscated): launches its contract from the
// activity (or the fragment's activity) and hands the parsed result to the callback.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.ActivityResultCallback;
import java.util.LinkedHashMap;
import java.util.Map;

public class l_2 implements result.ActivityResultLauncher, result.ResultLauncher, result.PushPayload,
        results.ResultLauncher, launcher.PushPayload, f.g_2 {
    final Object host;
    final C_2 contract;
    final ActivityResultCallback callback;
    int requestCode;

    l_2(Object host, C_2 contract, ActivityResultCallback callback) {
        this.host = host;
        this.contract = contract;
        this.callback = callback;
    }

    FragmentActivity activity() {
        return host instanceof r_2 ? ((r_2) host).v() : (FragmentActivity) host;
    }

    @Override
    public void a(Object input) {
        launch(input);
    }

    @Override
    public void launch(Object input) {
        FragmentActivity activity = activity();
        // A new request code is drawn on each launch, while the real registry fixes one per
        // launcher when it is registered.
        requestCode = activity.register(this);
        if (host instanceof r_2) {
            activity.fragments.C.add(new D_2(((r_2) host).who, requestCode));
        }
        if (contract.kind == 2 || contract.kind == 3) {
            String[] permissions = input instanceof String[] ? (String[]) input : new String[]{(String) input};
            boolean all = true;
            for (String p : permissions) {
                all &= activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                int[] granted = new int[permissions.length];
                new Handler(Looper.getMainLooper()).post(() -> onPermissions(permissions, granted));
            } else {
                activity.requestPermissions(permissions, requestCode);
            }
        } else {
            activity.startActivityForResult(contract.createIntent(input), requestCode);
        }
    }

    void onPermissions(String[] permissions, int[] results) {
        done();
        Map<String, Boolean> map = new LinkedHashMap<>();
        boolean all = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            boolean ok = i < results.length && results[i] == PackageManager.PERMISSION_GRANTED;
            map.put(permissions[i], ok);
            all &= ok;
        }
        callback.onResult(contract.kind == 2 ? map : (Object) all);
    }

    void done() {
        if (host instanceof r_2) {
            activity().fragments.C.pollFirst();
        }
    }

    void onActivityResult(int resultCode, Intent data) {
        done();
        callback.onResult(contract.parseResult(resultCode, data));
    }
}
