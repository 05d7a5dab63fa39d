/*
 * Handles the comment input and pull-to-refresh for ProfileFeedFragment. Typing more than one
 * character stores the query and shows mention suggestions in a popup created once. A refresh
 * clears the feed, resets the endless-scroll counters and reloads from page 0.
 */
package app.chat.ui;

import app.chat.list.ResultDispatcher;
import mention.RefreshListener;
import paging.EndlessScrollListener;
import consent.ump.ConsentManager;
import app.mention.MentionTextListener;

import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

public final class SearchInputListener implements MentionTextListener, RefreshListener {
    public final ProfileFeedFragment fragment;

    public SearchInputListener(ProfileFeedFragment profileFeedFragment) {
        this.fragment = profileFeedFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence) {
        // One character or none shows no suggestions.
        if (charSequence.length() > 1) {
            ProfileFeedFragment profileFeedFragment = this.fragment;
            // The popup is created lazily and reused afterward.
            if (profileFeedFragment.mentionPopup == null) {
                profileFeedFragment.mentionPopup = new ConsentManager(profileFeedFragment.v(), profileFeedFragment.commentInput, new ResultDispatcher(3, this));
            }
            // searchText is the text that a chosen mention later replaces.
            profileFeedFragment.searchText = String.valueOf(charSequence);
            profileFeedFragment.mentionPopup.showSuggestions(Account_Status.getProfile_settings(profileFeedFragment.v()), profileFeedFragment.searchText);
        }
    }

    @Override
    public void onRefresh() {
        ProfileFeedFragment profileFeedFragment = this.fragment;
        profileFeedFragment.feedAdapter.clearItems();
        EndlessScrollListener scrollListener = profileFeedFragment.verticalScrollListener;
        // The paging counters go back to zero with loading set, so the scroll listener starts
        // again from the first page.
        scrollListener.currentPage = 0;
        scrollListener.previousTotal = 0;
        scrollListener.loading = true;
        profileFeedFragment.loadPage(0);
        profileFeedFragment.requestProfiles();
    }
}
