/*
 * Reacts to drawer events for one navigation view and ignores events from other drawer views and
 * slide offsets. When the view finishes opening, a task holding its back-handler state is posted
 * to it. When it finishes closing, the back callback stops listening. If c0 is set and b0 is
 * non-zero, b0 is also reset and g runs with the current size.
 */
package app.navigation;

import android.view.View;

import backevents.BackEventCallback;

import backnav.BackHandlerState;

import com.google.android.material.navigation.NavigationView;

import drawer.DrawerCallbacks;

import java.util.Objects;

import runnables.SwitchRunnable;

public final class NavigationDrawerListener implements DrawerCallbacks {

    public final NavigationView mView;

    public NavigationDrawerListener(NavigationView navigationView) {
        this.mView = navigationView;
    }

    @Override // drawer.DrawerCallbacks
    public final void onSlide(float slideOffset) {
    }

    @Override // drawer.DrawerCallbacks
    public final void onOpened(View drawerView) {
        NavigationView view = this.mView;
        if (drawerView == view) {
            BackHandlerState backState = view.g0;
            Objects.requireNonNull(backState);
            // Posted, so it runs from the view's message queue after this callback returns.
            drawerView.post(new SwitchRunnable(17, backState));
        }
    }

    @Override // drawer.DrawerCallbacks
    public final void onClosed(View drawerView) {
        NavigationView view = this.mView;
        if (drawerView == view) {
            BackHandlerState backState = view.g0;
            BackEventCallback callback = (BackEventCallback) backState.backCallback;
            if (callback != null) {
                callback.stopListening((View) backState.backView);
            }
            if (view.c0 && view.b0 != 0) {
                view.b0 = 0;
                view.g(view.getWidth(), view.getHeight());
            }
        }
    }
}
