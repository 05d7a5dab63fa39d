/*
 * Runs one of many unrelated click actions, chosen by clickAction and applied to target cast to
 * the type that action expects. Most low cases finish a screen, dismiss a dialog, popup or
 * snackbar, or clear reply state, and case 4 builds an Intent for NewMessage. Higher cases toggle
 * a picker mode, drive a DrawerLayout, send handler messages, pass a navigation item to its
 * presenter, collapse a Toolbar action view or edit a TrackSelectionView's overrides. Each case
 * returns after its own work, so no branch falls through.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.u_2;
import androidx.media3.ui.TrackSelectionView;

import com.google.android.material.datepicker.k_2;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;
import java.util.HashMap;

import l0.T_2;
import l0.U_2;

import app.callbacks.CategoryMenuClickListener;
import app.chat.handlers.UserPanelClickListener;
import app.chat.ui.PhotoListFragment;
import app.chat.ui.ProfileFeedFragment;

import prisavan.msgatiplus.Main_App.Fivert;
import prisavan.msgatiplus.Main_App.NewMessage;
import prisavan.msgatiplus.Main_App.Vip;
import prisavan.msgatiplus.User_Section.Blocker;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Contact_Us;
import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.Howlike;
import prisavan.msgatiplus.User_Section.MyProfile;
import prisavan.msgatiplus.User_Section.Profile.Edite_User_Name;

import o.X0_2;

import p1.J_2;

import z4.y_2;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Each value fixes the class target must have; a mismatched pair throws ClassCastException on
     * the first click.
     */
    public final int clickAction;
    public final Object target;

    public ClickHandler(int clickAction, Object target) {
        this.clickAction = clickAction;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickAction) {
            case 0: {
                ((Fivert) target).finish();
                return;
            }
            case 1: {
                ((NewMessage) target).finish();
                return;
            }
            case 2: {
                ((Vip) target).finish();
                return;
            }
            case 3: {
                ((Dialog) target).dismiss();
                return;
            }
            case 4: {
                // The Intent takes the fragment's v() as its Context and is handed to the
                // fragment's g0.
                u_2 activity = ((CategoryMenuClickListener) target).fragment.v();
                ((CategoryMenuClickListener) target).fragment.g0(new Intent(activity, NewMessage.class));
                return;
            }
            case 5: {
                ((Blocker) target).finish();
                return;
            }
            case 6: {
                ((Contact_Us) target).finish();
                return;
            }
            case 7: {
                ((Fivert_User) target).snackbar.dismiss(3);
                return;
            }
            case 8: {
                PopupWindow popupWindow = ((UserPanelClickListener) target).user.popupWindowPopular;
                // The popup may not exist, hence the null check; setLike(1) runs either way.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ((UserPanelClickListener) target).user.setLike(1);
                return;
            }
            case 9: {
                ((Howlike) target).finish();
                return;
            }
            case 10: {
                ((MyProfile) target).finish();
                return;
            }
            case 11: {
                Chatmessage chatmessage = (Chatmessage) target;
                chatmessage.replyToId = null;
                chatmessage.replyModel = null;
                // 8 is View.GONE, so the reply bar is hidden after replyToId and replyModel are
                // cleared, and both text views are then emptied.
                chatmessage.replyLayout.setVisibility(8);
                ((Chatmessage) target).replyContentView.setText("");
                ((Chatmessage) target).subtitleView.setText("");
                return;
            }
            case 12: {
                ProfileFeedFragment profileFeedFragment = (ProfileFeedFragment) target;
                profileFeedFragment.snackbar.dismiss(3);
                return;
            }
            case 13: {
                PhotoListFragment photoListFragment = (PhotoListFragment) target;
                photoListFragment.snackbar.dismiss(3);
                return;
            }
            case 14: {
                a3.d_2 dialogHolder = (a3.d_2) target;
                // e0 is set before J.finish(), so it already reads 2 when finish runs.
                dialogHolder.e0 = 2;
                dialogHolder.J.finish();
                return;
            }
            case 15: {
                b4.i_2 baseDialog = (b4.i_2) target;
                // Acts only when R is set and the dialog is showing; otherwise the click does
                // nothing.
                if (baseDialog.R && baseDialog.isShowing()) {
                    // T records that windowCloseOnTouchOutside has been read, so the theme lookup
                    // runs once and its result, true when the attribute is absent, stays in S.
                    if (!baseDialog.T) {
                        TypedArray obtainStyledAttributes = baseDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        baseDialog.S = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        baseDialog.T = true;
                    }
                    // With S false the click is swallowed and the dialog stays open.
                    if (baseDialog.S) {
                        baseDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            }
            case 16: {
                ((Edite_User_Name) target).finish();
                return;
            }
            case 17: {
                k_2 picker = (k_2) target;
                // Only modes 1 and 2 toggle: a G0 of 2 calls i0(1), a G0 of 1 calls i0(2), and any
                // other value leaves the picker alone.
                int mode = picker.G0;
                if (mode == 2) {
                    picker.i0(1);
                    return;
                } else if (mode == 1) {
                    picker.i0(2);
                    return;
                } else {
                    return;
                }
            }
            case 18: {
                i.b_2 drawerHolder = (i.b_2) target;
                DrawerLayout drawerLayout = drawerHolder.b;
                // The state from i and the view from f both refer to gravity 8388611.
                int drawerState = drawerLayout.i(8388611);
                View drawerView = drawerLayout.f(8388611);
                // If that view passes DrawerLayout.q and the state is not 2, only d is called.
                if ((drawerView != null ? DrawerLayout.q(drawerView) : false) && drawerState != 2) {
                    drawerLayout.d();
                    return;
                }
                // Otherwise state 1 makes the click do nothing, and any other state looks the view
                // up again and passes it to r.
                if (drawerState != 1) {
                    View startDrawer = drawerLayout.f(8388611);
                    if (startDrawer != null) {
                        drawerLayout.r(startDrawer);
                        return;
                    }
                    // A missing view for that gravity throws IllegalArgumentException, naming the
                    // gravity through DrawerLayout.l.
                    StringBuilder sb = new StringBuilder("No drawer view found with gravity ");
                    sb.append(DrawerLayout.l(8388611));
                    throw new IllegalArgumentException(sb.toString());
                }
                return;
            }
            case 19: {
                i.f_2 messageHolder = (i.f_2) target;
                Message message = null;
                // The clicked view is matched against j, n and r in that order, and a match counts
                // only when its stored Message (l, p or t) is non-null.
                if (view == messageHolder.j && messageHolder.l != null) {
                    // Message.obtain(Message) returns a copy, so the stored template itself is
                    // never sent and stays available for later clicks.
                    message = Message.obtain(messageHolder.l);
                } else if (view == messageHolder.n && messageHolder.p != null) {
                    message = Message.obtain(messageHolder.p);
                } else if (view == messageHolder.r && messageHolder.t != null) {
                    message = Message.obtain(messageHolder.t);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whatever was clicked, even a button with no Message, message 1 carrying b is
                // then sent through handler I.
                messageHolder.I.obtainMessage(1, messageHolder.b).sendToTarget();
                return;
            }
            case 20: {
                // The clicked view itself must be a NavigationMenuItemView; target supplies the
                // presenter.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                k4.q_2 navigationMenuPresenter = (k4.q_2) target;
                k4.i_2 navigationMenuState = navigationMenuPresenter.M;
                boolean checkedItem = false;
                if (navigationMenuState != null) {
                    // M.f is true only while K.q runs and is reset to false right after.
                    navigationMenuState.f = true;
                }
                n.m_2 itemData = navigationMenuItemView.getItemData();
                boolean performed = navigationMenuPresenter.K.q(itemData, navigationMenuPresenter, 0);
                // The item reaches M.m only when it exists, is checkable and q returned true, and
                // e() runs only in that case.
                if (itemData != null && itemData.isCheckable() && performed) {
                    navigationMenuPresenter.M.m(itemData);
                    checkedItem = true;
                }
                k4.i_2 navigationMenuStateAfter = navigationMenuPresenter.M;
                if (navigationMenuStateAfter != null) {
                    navigationMenuStateAfter.f = false;
                }
                if (checkedItem) {
                    navigationMenuPresenter.e();
                    return;
                }
                return;
            }
            case 21: {
                ((m.a_2) target).a();
                return;
            }
            case 22: {
                // x0 and its J may each be null; the action view is collapsed only when both
                // exist.
                X0_2 expandedPresenter = ((Toolbar) target).x0;
                n.m_2 expandedItem = expandedPresenter == null ? null : expandedPresenter.J;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            }
            default: {
                // Any clickAction not listed above, including values past 22, edits the overrides
                // in O, which are keyed by track group.
                TrackSelectionView trackSelectionView = (TrackSelectionView) target;
                HashMap hashMap = trackSelectionView.O;
                boolean multiSelect = true;
                // K and L both clear every override and differ only in setting T to true or false.
                if (view == trackSelectionView.K) {
                    trackSelectionView.T = true;
                    hashMap.clear();
                } else if (view == trackSelectionView.L) {
                    trackSelectionView.T = false;
                    hashMap.clear();
                } else {
                    trackSelectionView.T = false;
                    Object tag = view.getTag();
                    // getClass() throws NullPointerException when the view has no tag, so every
                    // other clickable view here must carry a J_2 tag.
                    tag.getClass();
                    J_2 trackInfo = (J_2) tag;
                    T_2 trackGroup = trackInfo.a.b;
                    U_2 override = (U_2) hashMap.get(trackGroup);
                    int trackIndex = trackInfo.b;
                    // With no override for this group yet, overrides for other groups are dropped
                    // unless Q is set, and the group then gets just this track index.
                    if (override == null) {
                        if (!trackSelectionView.Q && hashMap.size() > 0) {
                            hashMap.clear();
                        }
                        hashMap.put(trackGroup, new U_2(trackGroup, y_2.q(trackIndex)));
                    } else {
                        y_2 trackIndices = override.b;
                        ArrayList selected = new ArrayList(trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        // Adding to an existing selection needs both P and the group's c flag;
                        // without them a new pick replaces the selection.
                        if (!trackSelectionView.P || !trackInfo.a.c) {
                            multiSelect = false;
                        }
                        // A checked track is removed if multi-select is on, or if Q is set and N
                        // has more than one entry. For example, indices 0 and 2 with 2 clicked
                        // leave 0, and removing the last index drops the group's override
                        // entirely.
                        if (isChecked && (multiSelect || (trackSelectionView.Q && trackSelectionView.N.size() > 1))) {
                            selected.remove(Integer.valueOf(trackIndex));
                            if (selected.isEmpty()) {
                                hashMap.remove(trackGroup);
                            } else {
                                hashMap.put(trackGroup, new U_2(trackGroup, selected));
                            }
                        } else if (!isChecked) {
                            if (multiSelect) {
                                selected.add(Integer.valueOf(trackIndex));
                                hashMap.put(trackGroup, new U_2(trackGroup, selected));
                            } else {
                                hashMap.put(trackGroup, new U_2(trackGroup, y_2.q(trackIndex)));
                            }
                        }
                    }
                }
                // a() runs after every branch, including the two clear buttons.
                trackSelectionView.a();
                return;
            }
        }
    }

}
