// Stand-in for androidx.fragment.app.FragmentActivity (with androidx.activity.ComponentActivity): hosts the
// fragment manager, moves its fragments with the activity's lifecycle, pops its back stack on back, and
// routes permission and activity results to the launchers registered with z / registerForActivityResult.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;

public class FragmentActivity extends Activity {
    final G_2 fragments = new G_2(this);
    final SparseArray<l_2> launched = new SparseArray<>();
    int nextRequest;
    OnBackPressedDispatcher backDispatcher;

    /**
     * Registration works at any time here, while the real method throws once the activity is
     * started.
     */
    public final l_2 registerForActivityResult(C_2 contract, ActivityResultCallback callback) {
        return new l_2(this, contract, callback);
    }

    public final l_2 z(C_2 contract, ActivityResultCallback callback) {
        return new l_2(this, contract, callback);
    }

    int register(l_2 launcher) {
        int code = 0xe000 + (nextRequest++ & 0x1fff);
        launched.put(code, launcher);
        return code;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (backDispatcher == null) {
            backDispatcher = new OnBackPressedDispatcher();
        }
        return backDispatcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(2);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(3);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(2);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(1);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(0);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each fragment writes into a new Bundle that is then dropped, so nothing comes back after
        // recreation, unlike the real activity, which saves fragment state into outState.
        fragments.saveState();
    }

    @Override
    public void onBackPressed() {
        if (backDispatcher != null && backDispatcher.handle()) {
            return;
        }
        if (!fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        l_2 launcher = launched.get(requestCode);
        if (launcher != null) {
            launched.remove(requestCode);
            launcher.onActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        l_2 launcher = launched.get(requestCode);
        if (launcher != null) {
            launched.remove(requestCode);
            launcher.onPermissions(permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
