/*
 * Sends a typed comment on one post from five screens, chosen by kind: 0 Fivert_User, 1 Hash_Tag,
 * 2 UserByUser, 3 ProfileFeedFragment, and any other value PhotoListFragment. Each branch first
 * returns if a request is already in flight and rejects empty text. It then disables the input,
 * updates the post's counters and writes the post back at position. Finally it collects mentioned
 * user ids and posts the text, the ids and the post's identifiers as multipart parts. Replies go
 * to a dispatcher built with a numeric code and this listener, whose public item and position
 * fields identify the post.
 */
package app.chat.handlers;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import app.chat.api.ChatService;
import app.chat.ui.CallbackDispatcher;
import app.chat.ui.PhotoListFragment;
import app.chat.ui.ProfileFeedFragment;
import mention.MentionModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.measurement.ActionDispatcher;
import app.network.ApiClient;
import com.google.gson.Gson;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.UserByUser;

public final class SubmitClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    /**
     * The post being commented on; it is changed in place and also written back into the screen's
     * list.
     */
    public final Post item;
    /**
     * Index of item in the screen's list that each branch writes to.
     */
    public final int position;

    public SubmitClickListener(Object target, Post item, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Fivert_User a = (Fivert_User) target;
                // The profile is read before the in-flight check, so it is fetched even on taps
                // that then return early.
                Account_Status acc = Account_Status.getProfile_settings(a);
                // The input stays disabled while a comment is in flight, so further taps return early.
                if (!a.mentionInput.isEnabled()) return;
                String content = a.mentionInput.getText().toString();
                boolean valid = false;
                View focusView = null;
                // Empty text shows the empty_field error and moves focus to the input; the flag
                // named valid is set only here and leads straight to the return.
                if (TextUtils.isEmpty(content)) {
                    a.mentionInput.setError(a.getResources().getString(R.string.empty_field));
                    focusView = a.mentionInput;
                    valid = true;
                }
                if (valid) {
                    focusView.requestFocus();
                    return;
                }
                a.mentionInput.setEnabled(false);
                Post p = item;
                // setCommentTotal is given 1 and category grows by one, e.g. 7 becomes 8, before
                // the server answers; the same Post object then replaces the list entry at
                // position.
                p.setCommentTotal(1);
                p.setCategory(p.getCategory() + 1);
                a.items.set(position, p);
                ArrayList<Integer> mentionIds = new ArrayList<>();
                // Mention candidates here come from a.selectedMentions.
                for (int i = 0; i < a.selectedMentions.size(); i++) {
                    // Ids come from mention names found in content, each kept once, so two entries
                    // for id 12 produce [12].
                    if (content.contains(((MentionModel) a.selectedMentions.get(i)).getName())
                            && !mentionIds.contains(((MentionModel) a.selectedMentions.get(i)).getId())) {
                        mentionIds.add(((MentionModel) a.selectedMentions.get(i)).getId());
                    }
                }
                String mentionsJson = new Gson().toJson(mentionIds);
                RequestBody mentionsBody = RequestBody.create(MediaType.parse("application/json"), mentionsJson);
                RequestBody textBody = RequestBody.create(MediaType.parse("text/plain"), content);
                // The post id and the post's user id go out as plain-text parts, beside the
                // comment text and the JSON id list.
                RequestBody postIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.getPostId()));
                RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.getUserId()));
                ((ChatService) ApiClient.getInstance().chatService).addCommentArray(acc, postIdBody, textBody, userIdBody, mentionsBody)
                        .enqueue(new app.data.CallbackDispatcher(25, this));
                break;
            }
            case 1: {
                Hash_Tag a = (Hash_Tag) target;
                Account_Status acc = Account_Status.getProfile_settings(a);
                // refreshCall is assigned below when the request is sent and this listener never
                // clears it, so taps do nothing while it is non-null.
                if (a.refreshCall != null) return;
                String text = a.mentionTextView.getText().toString();
                boolean valid = false;
                View focusView = null;
                if (TextUtils.isEmpty(text)) {
                    a.mentionTextView.setError(a.getResources().getString(R.string.empty_field));
                    focusView = a.mentionTextView;
                    valid = true;
                }
                if (valid) {
                    focusView.requestFocus();
                    return;
                }
                // From here the branch matches kind 0, except that the post is written into
                // pendingItems and the call is kept in refreshCall.
                a.mentionTextView.setEnabled(false);
                Post p = item;
                p.setCommentTotal(1);
                p.setCategory(p.getCategory() + 1);
                a.pendingItems.set(position, p);
                ArrayList<Integer> mentionIds = new ArrayList<>();
                // Mention candidates come from loadedItems and are matched against the field text,
                // which is still enabled-off but unchanged.
                for (int i = 0; i < a.loadedItems.size(); i++) {
                    if (a.mentionTextView.getText().toString().contains(((MentionModel) a.loadedItems.get(i)).getName())
                            && !mentionIds.contains(((MentionModel) a.loadedItems.get(i)).getId())) {
                        mentionIds.add(((MentionModel) a.loadedItems.get(i)).getId());
                    }
                }
                String mentionsJson = new Gson().toJson(mentionIds);
                RequestBody mentionsBody = RequestBody.create(MediaType.parse("application/json"), mentionsJson);
                RequestBody textBody = RequestBody.create(MediaType.parse("text/plain"), text);
                RequestBody postIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.getPostId()));
                RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.getUserId()));
                a.refreshCall = ((ChatService) ApiClient.getInstance().chatService).addCommentArray(acc, postIdBody, textBody, userIdBody, mentionsBody);
                // The dispatcher gets code 23 here; kinds 0 and 2, kind 3 and the default pass 25,
                // 27, 0 and 27.
                a.refreshCall.enqueue(new app.data.CallbackDispatcher(23, this));
                break;
            }
            case 2: {
                UserByUser a = (UserByUser) target;
                Account_Status acc = Account_Status.getProfile_settings(a);
                // Same in-flight check, using refreshCall.
                if (a.refreshCall != null) return;
                String content = a.mentionInput.getText().toString();
                boolean valid = false;
                View focusView = null;
                if (TextUtils.isEmpty(content)) {
                    a.mentionInput.setError(a.getResources().getString(R.string.empty_field));
                    focusView = a.mentionInput;
                    valid = true;
                }
                if (valid) {
                    focusView.requestFocus();
                    return;
                }
                a.mentionInput.setEnabled(false);
                Post p = item;
                p.setCommentTotal(1);
                p.setCategory(p.getCategory() + 1);
                a.items.set(position, p);
                ArrayList<Integer> mentionIds = new ArrayList<>();
                // Mention candidates here come from a.selectedItems.
                for (int i = 0; i < a.selectedItems.size(); i++) {
                    if (a.mentionInput.getText().toString().contains(((MentionModel) a.selectedItems.get(i)).getName())
                            && !mentionIds.contains(((MentionModel) a.selectedItems.get(i)).getId())) {
                        mentionIds.add(((MentionModel) a.selectedItems.get(i)).getId());
                    }
                }
                String mentionsJson = new Gson().toJson(mentionIds);
                RequestBody mentionsBody = RequestBody.create(MediaType.parse("application/json"), mentionsJson);
                RequestBody textBody = RequestBody.create(MediaType.parse("text/plain"), content);
                RequestBody postIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.getPostId()));
                RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.getUserId()));
                a.refreshCall = ((ChatService) ApiClient.getInstance().chatService).addCommentArray(acc, postIdBody, textBody, userIdBody, mentionsBody);
                // This branch and the default both pass code 27, but to different dispatcher
                // classes.
                a.refreshCall.enqueue(new app.data.CallbackDispatcher(27, this));
                break;
            }
            case 3: {
                ProfileFeedFragment a = (ProfileFeedFragment) target;
                // The fragments read the profile through requireContext(), which throws
                // IllegalStateException if the fragment is not attached.
                Account_Status acc = Account_Status.getProfile_settings(a.requireContext());
                // pendingRequest is this fragment's in-flight guard and is assigned when the
                // request is created below.
                if (a.pendingRequest != null) return;
                String text = a.commentInput.getText().toString();
                boolean valid = false;
                View focusView = null;
                if (TextUtils.isEmpty(text)) {
                    a.commentInput.setError(a.getResources().getString(R.string.empty_field));
                    focusView = a.commentInput;
                    valid = true;
                }
                if (valid) {
                    focusView.requestFocus();
                    return;
                }
                // Disabling commentInput leaves its text in place for the mention loop, which
                // reads the field again.
                a.commentInput.setEnabled(false);
                Post p = item;
                p.setCommentTotal(1);
                p.setCategory(p.getCategory() + 1);
                // The updated post replaces the entry at position in feedItems, and mention
                // candidates come from pendingItems.
                a.feedItems.set(position, p);
                ArrayList<Integer> mentionIds = new ArrayList<>();
                for (int i = 0; i < a.pendingItems.size(); i++) {
                    if (a.commentInput.getText().toString().contains(((MentionModel) a.pendingItems.get(i)).getName())
                            && !mentionIds.contains(((MentionModel) a.pendingItems.get(i)).getId())) {
                        mentionIds.add(((MentionModel) a.pendingItems.get(i)).getId());
                    }
                }
                String mentionsJson = new Gson().toJson(mentionIds);
                RequestBody mentionsBody = RequestBody.create(MediaType.parse("application/json"), mentionsJson);
                RequestBody textBody = RequestBody.create(MediaType.parse("text/plain"), text);
                RequestBody postIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.getPostId()));
                RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.getUserId()));
                a.pendingRequest = ((ChatService) ApiClient.getInstance().chatService).addCommentArray(acc, postIdBody, textBody, userIdBody, mentionsBody);
                // This branch uses the CallbackDispatcher from app.chat.ui with code 0, not the
                // app.data one used by kinds 0 to 2.
                a.pendingRequest.enqueue(new CallbackDispatcher(0, this));
                break;
            }
            default: {
                PhotoListFragment a = (PhotoListFragment) target;
                Account_Status acc = Account_Status.getProfile_settings(a.requireContext());
                // unusedCall is this fragment's in-flight guard; this branch sets it and nothing
                // here clears it.
                if (a.unusedCall != null) return;
                String text = a.commentInput.getText().toString();
                boolean valid = false;
                View focusView = null;
                if (TextUtils.isEmpty(text)) {
                    a.commentInput.setError(a.getResources().getString(R.string.empty_field));
                    focusView = a.commentInput;
                    valid = true;
                }
                if (valid) {
                    focusView.requestFocus();
                    return;
                }
                a.commentInput.setEnabled(false);
                Post p = item;
                p.setCommentTotal(1);
                p.setCategory(p.getCategory() + 1);
                // The post is written back into items, and mentions are taken from selectedItems.
                a.items.set(position, p);
                ArrayList<Integer> mentionIds = new ArrayList<>();
                for (int i = 0; i < a.selectedItems.size(); i++) {
                    if (a.commentInput.getText().toString().contains(((MentionModel) a.selectedItems.get(i)).getName())
                            && !mentionIds.contains(((MentionModel) a.selectedItems.get(i)).getId())) {
                        mentionIds.add(((MentionModel) a.selectedItems.get(i)).getId());
                    }
                }
                String mentionsJson = new Gson().toJson(mentionIds);
                RequestBody mentionsBody = RequestBody.create(MediaType.parse("application/json"), mentionsJson);
                RequestBody textBody = RequestBody.create(MediaType.parse("text/plain"), text);
                RequestBody postIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.getPostId()));
                RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.getUserId()));
                a.unusedCall = ((ChatService) ApiClient.getInstance().chatService).addCommentArray(acc, postIdBody, textBody, userIdBody, mentionsBody);
                // Replies go to an ActionDispatcher with code 27 instead of a CallbackDispatcher.
                a.unusedCall.enqueue(new ActionDispatcher(27, this));
                break;
            }
        }
    }
}
