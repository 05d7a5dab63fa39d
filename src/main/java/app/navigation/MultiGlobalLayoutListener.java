/*
 * Reruns layout-dependent work each time the view tree lays out, with one behaviour per kind code.
 * Kind 0 updates a navigation view's inset foregrounds and menu top padding from its screen
 * position. Kinds 1 and 2 show a non-modal popup again while its anchor is visible, or dismiss it
 * otherwise. Kind 3 shows a spinner's popup once and then unregisters itself. Any other kind
 * re-measures and shows a dropdown, or dismisses it when its anchor is detached or off screen. The
 * object passed in must be of the class that matches the kind.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

import java.util.Iterator;

import menu.CascadingItem;
import menu.CascadingPopup;
import menu.StandardPopup;

import navsupport.NavMenuPresenter;
import navsupport.WindowMetricsHelper;

import widget.CompatSpinner;
import widget.DropdownPopup;
import widget.ListPopup;

public final class MultiGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object view;
    public final int kind;

    public MultiGlobalLayoutListener(int kind, Object view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                NavigationView navigationView = (NavigationView) this.view;
                // Writes the screen x and y into the shared array T, which the rest of this branch
                // reads.
                navigationView.getLocationOnScreen(navigationView.T);
                boolean drawRight = true;
                boolean atTop = navigationView.T[1] == 0;
                NavMenuPresenter presenter = navigationView.Q;
                // Padding is recomputed only when the at-top state changes, so repeated layouts at
                // the same position skip it.
                if (presenter.atScreenTop != atTop) {
                    presenter.atScreenTop = atTop;
                    // The top padding equals the status bar padding only when the header has no
                    // children and the view touches the screen top; otherwise it is 0.
                    int itemMaxLines = (presenter.headerLayout.getChildCount() > 0 || !presenter.atScreenTop) ? 0 : presenter.statusBarPadding;
                    View navigationMenuView = presenter.menuView;
                    navigationMenuView.setPadding(0, itemMaxLines, 0, navigationMenuView.getPaddingBottom());
                }
                // The top inset foreground is drawn only when the view is at the top and the W
                // flag is set.
                boolean drawTop = (!atTop || !navigationView.W) ? false : true;
                navigationView.setDrawTopInsetForeground(drawTop);
                int left = navigationView.T[0];
                // The left inset is drawn when the left edge is at x 0, or when the right edge is
                // at x 0, for example x -300 with width 300.
                navigationView.setDrawLeftInsetForeground(left == 0 || (navigationView.getWidth() + left) == 0);
                Activity activity = null;
                // Walks the ContextWrapper chain until an Activity is found; without one, the
                // bottom and right insets are left as they were.
                for (Context baseContext = navigationView.getContext(); activity == null && (baseContext instanceof ContextWrapper); baseContext = ((ContextWrapper) baseContext).getBaseContext()) {
                    if (baseContext instanceof Activity) {
                        activity = (Activity) baseContext;
                    }
                }
                if (activity != null) {
                    Rect bounds = WindowMetricsHelper.getCurrentBounds(activity);
                    // Bottom-aligned means the view's bottom meets the window bounds, for example
                    // bounds height 2000, view height 1800 and y 200. The navigation bar colour
                    // must also be non-transparent.
                    boolean bottomAligned = (bounds.height() - navigationView.getHeight() == navigationView.T[1]) && (Color.alpha(activity.getWindow().getNavigationBarColor()) != 0);
                    navigationView.setDrawBottomInsetForeground(bottomAligned && navigationView.a0);
                    // The right inset is drawn only when x equals the window width or the window
                    // width minus the view width, which is flush with the right edge.
                    if (bounds.width() != navigationView.T[0] && bounds.width() - navigationView.getWidth() != navigationView.T[0]) {
                        drawRight = false;
                    }
                    navigationView.setDrawRightInsetForeground(drawRight);
                    return;
                }
                return;
            case 1:
                CascadingPopup cascadingPopup = (CascadingPopup) this.view;
                // Does nothing when the popup is hidden, has no open menus, or its first menu
                // window is modal.
                if (!cascadingPopup.isShowing() || cascadingPopup.showingMenus.size() <= 0 || ((CascadingItem) cascadingPopup.showingMenus.get(0)).window.modal) {
                    return;
                }
                View view = cascadingPopup.shownAnchorView;
                // Every open submenu window is shown again while the anchor is visible; otherwise
                // the whole cascade is dismissed.
                if (view != null && view.isShown()) {
                    Iterator it = cascadingPopup.showingMenus.iterator();
                    while (it.hasNext()) {
                        ((CascadingItem) it.next()).window.show();
                    }
                    return;
                }
                cascadingPopup.dismiss();
                return;
            case 2:
                StandardPopup standardPopup = (StandardPopup) this.view;
                if (standardPopup.isShowing()) {
                    ListPopup listPopup = standardPopup.popup;
                    if (listPopup.modal) {
                        return;
                    }
                    View view2 = standardPopup.shownAnchorView;
                    // Same rule for a single popup: show it again while the anchor is shown, else
                    // dismiss it.
                    if (view2 != null && view2.isShown()) {
                        listPopup.show();
                        return;
                    } else {
                        standardPopup.dismiss();
                        return;
                    }
                }
                return;
            case 3:
                CompatSpinner spinner = (CompatSpinner) this.view;
                // Shows the popup with the spinner's current text direction and alignment, unless
                // it is already showing.
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.popup.show(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Unregisters after the first layout, so this work runs once per registration.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                DropdownPopup dropdownPopup = (DropdownPopup) this.view;
                View view3 = dropdownPopup.anchorView;
                // Dismisses when the anchor is detached or has no visible area. Otherwise the
                // content width is recomputed before showing.
                if (!view3.isAttachedToWindow() || !view3.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    dropdownPopup.dismiss();
                    return;
                } else {
                    dropdownPopup.computeContentWidth();
                    dropdownPopup.show();
                    return;
                }
        }
    }
}
