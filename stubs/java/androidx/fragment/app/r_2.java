// Stand-in for androidx.fragment.app.Fragment (obfuscated name; the real-name Fragment extends it). The manager
// calls the lifecycle under the names the app overrides: K onCreateView, W onViewCreated, R onResume,
// Q onPause, P onHiddenChanged, S onSaveInstanceState, M onDestroy, H onActivityResult.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;

public class r_2 {
    private static int counter;
    public final String who = "f" + (++counter);
    public Bundle N;
    public String f0;
    public boolean k0;
    FragmentManager manager;
    FragmentActivity host;
    int containerId;
    int state;
    boolean hidden;
    View view;

    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public void W(View view) {
    }

    public void R() {
    }

    public void Q() {
    }

    public void P(boolean hidden) {
    }

    public void S(Bundle outState) {
    }

    public void M() {
    }

    /**
     * Nothing in this stub calls this hook, so results reach fragments only through launchers.
     */
    public void H(int requestCode, int resultCode, Intent data) {
    }

    public final u_2 v() {
        return (u_2) host;
    }

    public final Resources A() {
        return requireContext().getResources();
    }

    public final FragmentManager z() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final void f0(Bundle args) {
        N = args;
    }

    public final void g0(Intent intent) {
        // A detached fragment fails here with a NullPointerException, while the real startActivity
        // throws IllegalStateException saying it is not attached.
        host.startActivity(intent);
    }

    public final l_2 Z(C_2 contract, ActivityResultCallback callback) {
        return new l_2(this, contract, callback);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final Context x() {
        return host;
    }

    public final Context getContext() {
        return host;
    }

    public final Context a0() {
        return requireContext();
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public final Resources getResources() {
        return A();
    }

    public final Bundle getArguments() {
        return N;
    }

    public final void startActivity(Intent intent) {
        g0(intent);
    }

    public final l_2 registerForActivityResult(C_2 contract, ActivityResultCallback callback) {
        return Z(contract, callback);
    }

    public final View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null && state > 0;
    }

    public final boolean isHidden() {
        return hidden;
    }
}
