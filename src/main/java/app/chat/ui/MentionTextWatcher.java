/*
 * Drives mention suggestions and popup dismissal for a PhotoListFragment by reading and writing
 * the fragment's fields directly. Typing builds one suggestion popup on first use and queries it
 * with the current text. Dismissal empties the photo list, resets paging and reloads from page
 * zero.
 */
package app.chat.ui;

import app.mention.MentionTextListener;
import app.listeners.MentionDismissListener;
import paging.EndlessScrollListener;
import consent.ump.ConsentManager;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

public class MentionTextWatcher implements MentionTextListener, MentionDismissListener {
    
    public final PhotoListFragment fragment;

    public MentionTextWatcher(PhotoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence) {
        // Empty or single-character text returns here, so suggestions are only queried once at
        // least two characters are typed.
        if (charSequence.length() <= 1) return;
        PhotoListFragment fragment = this.fragment;
        // The popup is built once and kept on the fragment; later keystrokes reuse it and only
        // pass new text.
        if (fragment.progressDialog == null) {
            fragment.progressDialog = new ConsentManager(fragment.v(), fragment.commentInput, new CallbackDispatcher(3, this));
        }
        fragment.searchText = String.valueOf(charSequence);
        Account_Status account = Account_Status.getProfile_settings(fragment.v());
        fragment.progressDialog.showSuggestions(account, fragment.searchText);
    }

    @Override
    public void onDismiss() {
        PhotoListFragment fragment = this.fragment;
        fragment.photoAdapter.clearItems();
        EndlessScrollListener scrollListener = fragment.scrollListener;
        // Resets the scroll listener's paging counters before the reload so they match the emptied
        // adapter rather than the old list.
        scrollListener.previousTotal = 0;
        scrollListener.currentPage = 0;
        scrollListener.loading = true;
        
        fragment.loadStories(0);
        fragment.loadTokenStatus();
    }
}
