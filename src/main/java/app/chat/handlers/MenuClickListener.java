/*
 * Handles taps for one FullMessagUsernotify activity, with the kind fixed at construction deciding
 * the action: picking a reaction from the popup, opening the list of likes, closing the screen, or
 * sending a comment. The reaction kinds call setReaction and close the activity's
 * popupWindowPopular. The send path first appends the new comment as a local row in dataList and
 * updates likeModel and the like UI. It then posts the comment through ChatService and passes the
 * new row's index to a MultiCallback. MenuLongClickListener creates kinds 0 to 4 for the popup's
 * five option icons.
 */
package app.chat.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import mention.MentionModel;

import app.callbacks.MultiCallback;
import app.chat.api.ChatService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.network.ApiClient;
import com.google.gson.Gson;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.Howlike;
import prisavan.msgatiplus.User_Section.Models.UserInfo;
import prisavan.msgatiplus.R;

public final class MenuClickListener implements View.OnClickListener {

    public final int kind;
    public final FullMessagUsernotify activity;

    public MenuClickListener(FullMessagUsernotify activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 4 map the icons option_5, option_1, option_2, option_3 and option_4 (as wired
        // in MenuLongClickListener) to reactions 1, 4, 3, 5 and 2; kind 6 sets reaction 1 without
        // touching the popup.
        switch (kind) {
            case 0:
                activity.setReaction(1);
                activity.popupWindowPopular.dismiss();
                break;
            case 1:
                activity.setReaction(4);
                activity.popupWindowPopular.dismiss();
                break;
            case 2:
                activity.setReaction(3);
                activity.popupWindowPopular.dismiss();
                break;
            case 3:
                activity.setReaction(5);
                activity.popupWindowPopular.dismiss();
                break;
            case 4:
                activity.setReaction(2);
                activity.popupWindowPopular.dismiss();
                break;
            case 5: {
                FullMessagUsernotify a = activity;
                // The list of likes opens only when the like count is not zero, passing the
                // location as titleuser and the post id as idm.
                if (a.likeModel.getLikeCount() != 0) {
                    Intent i = new Intent(a, Howlike.class);
                    i.putExtra("titleuser", a.likeModel.getLocation());
                    i.putExtra("idm", a.likeModel.getPostId());
                    a.startActivity(i);
                }
                break;
            }
            case 6:
                activity.setReaction(1);
                break;
            case 7:
                activity.finish();
                break;
            default: {
                FullMessagUsernotify a = activity;
                String content = a.commentEdit.getText().toString();
                boolean valid = false;
                View focusView = null;
                // Empty text sets the field_required error, focuses the field and returns before
                // anything is disabled or sent; the flag named valid is true only in that case.
                if (TextUtils.isEmpty(content)) {
                    a.commentEdit.setError(a.getResources().getString(R.string.field_required));
                    focusView = a.commentEdit;
                    valid = true;
                }
                if (valid) {
                    focusView.requestFocus();
                    return;
                }
                a.commentEdit.setEnabled(false);
                // The user id is read once so that the local row and the request carry the same
                // value.
                int currentUserId = a.userId;
                if (a.likeModel != null) {
                    // Any earlier comment request still held in pendingRequest is cancelled before
                    // a new call replaces it in that field.
                    if (a.pendingRequest != null) {
                        a.pendingRequest.cancel();
                    }
                    a.commentEdit.setEnabled(true);
                    Account_Status acc = Account_Status.getProfile_settings(a);
                    // The UserInfo is filled from the account profile and the typed text and
                    // appended as a local row, so the comment shows before the server answers;
                    // last is dataList.size() - 1, e.g. 4 when the list grows from 4 to 5 rows.
                    UserInfo info = new UserInfo();
                    info.setUserId(0);
                    info.setScore(info.getScore());
                    info.setName(a.commentEdit.getText().toString());
                    info.setLevel(acc.getId_user());
                    info.setEmail(acc.getUser_title());
                    info.setAvatar(acc.getPhoto_user_profile());
                    info.setLastSeen(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());
                    info.setRank(currentUserId);
                    a.dataList.add(info);
                    int last = a.dataList.size() - 1;
                    a.adapter.notifyDataSetChanged();
                    // The category counter goes up by one and setCommentTotal is given 1, then
                    // updateLikeUi redraws from likeModel.
                    a.likeModel.setCategory(a.likeModel.getCategory() + 1);
                    a.likeModel.setCommentTotal(1);
                    a.updateLikeUi(a.likeModel);
                    ArrayList<Integer> mentionIds = new ArrayList<>();
                    // Each cached mention whose name appears in the text adds its id once; typing
                    // "hi ann" with ann cached twice as id 7 yields [7], sent as the JSON part
                    // "[7]".
                    for (int i = 0; i < a.cachedItems.size(); i++) {
                        if (a.commentEdit.getText().toString().contains(((MentionModel) a.cachedItems.get(i)).getName())
                                && !mentionIds.contains(((MentionModel) a.cachedItems.get(i)).getId())) {
                            mentionIds.add(((MentionModel) a.cachedItems.get(i)).getId());
                        }
                    }
                    String mentionsJson = new Gson().toJson(mentionIds);
                    RequestBody mentionsBody = RequestBody.create(MediaType.parse("application/json"), mentionsJson);
                    RequestBody textBody = RequestBody.create(MediaType.parse("text/plain"), content);
                    RequestBody userIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(currentUserId));
                    RequestBody postIdBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(a.likeModel.getUserId()));
                    // The field is cleared only here, after the mention loop has read it and the
                    // text part has been built from content.
                    a.commentEdit.setText("");
                    a.pendingRequest = ((ChatService) ApiClient.getInstance().chatService).addCommentArray(acc, userIdBody, textBody, postIdBody, mentionsBody);
                    a.pendingRequest.enqueue(new MultiCallback(a, last, 3));
                }
                break;
            }
        }
    }
}
