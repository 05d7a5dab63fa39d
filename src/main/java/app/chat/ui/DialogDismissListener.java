/*
 * Runs one of three actions when a dialog is dismissed, chosen by kind. Kinds 0 and 1 rebuild a
 * fragment's story row, putting the current profile first and then the stories held by the
 * fragment's loader. The StoryAdapter's items are replaced in place. Kind 0 reaches a
 * ProfileFeedFragment through a ResultDispatcher's owner, and kind 1 reaches a PhotoListFragment
 * through a CallbackDispatcher's target. Any other kind treats the target as a DialogFragment and
 * passes its dialog to onDismiss.
 */
package app.chat.ui;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.chat.list.ResultDispatcher;
import app.chat.list.StoryAdapter;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    /**
     * Its type must match kind: a ResultDispatcher for 0, a CallbackDispatcher for 1 and a
     * DialogFragment otherwise, or the cast fails.
     */
    public final Object target;

    public DialogDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        switch (kind) {
            case 0: {
                ResultDispatcher outer = (ResultDispatcher) target;
                List items = ((ProfileFeedFragment) outer.owner).imageRequest.stories;
                // With no stories the adapter is left unchanged, so no row holding only the
                // profile is built.
                if (items == null || items.isEmpty()) {
                    return;
                }
                ArrayList storyAccount = new ArrayList();
                ProfileFeedFragment owner = (ProfileFeedFragment) outer.owner;
                // The profile goes first, so three stories give four items with the profile at
                // index 0.
                storyAccount.add(Account_Status.getProfile_settings(owner.getActivity()));
                storyAccount.addAll(((ProfileFeedFragment) outer.owner).imageRequest.stories);
                StoryAdapter storyAdapter = ((ProfileFeedFragment) outer.owner).storyAdapter;
                ArrayList adapterItems = storyAdapter.items;
                int size = adapterItems.size();
                adapterItems.clear();
                adapterItems.addAll(storyAccount);
                // f receives the old size, then e receives the range from 0 over the rebuilt list.
                storyAdapter.f(size);
                storyAdapter.e(0, storyAccount.size());
                break;
            }
            case 1: {
                CallbackDispatcher outer = (CallbackDispatcher) target;
                List items = ((PhotoListFragment) outer.target).unusedLoader.stories;
                // Same rule as kind 0: a null or empty story list leaves the adapter unchanged.
                if (items == null || items.isEmpty()) {
                    return;
                }
                ArrayList storyAccount = new ArrayList();
                PhotoListFragment owner = (PhotoListFragment) outer.target;
                storyAccount.add(Account_Status.getProfile_settings(owner.getActivity()));
                storyAccount.addAll(((PhotoListFragment) outer.target).unusedLoader.stories);
                StoryAdapter storyAdapter = ((PhotoListFragment) outer.target).storyAdapter;
                ArrayList adapterItems = storyAdapter.items;
                int size = adapterItems.size();
                adapterItems.clear();
                adapterItems.addAll(storyAccount);
                storyAdapter.f(size);
                storyAdapter.e(0, storyAccount.size());
                break;
            }
            default: {
                DialogFragment outer = (DialogFragment) target;
                Dialog dialog = outer.L0;
                // onDismiss is called only when L0 holds a dialog.
                if (dialog != null) {
                    outer.onDismiss(dialog);
                }
                break;
            }
        }
    }
}
