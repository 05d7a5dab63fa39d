/*
 * Click handler for the FullMessgUser screen, with behaviour chosen by mode. Modes 0 to 4 record a
 * reaction through setLike and close popupWindowPopular, mode 5 finishes the activity, mode 6
 * delegates to ClickHandler(8, this), and mode 7 opens Howlike when the post has likes. Any other
 * mode posts the text in commentEdit. It adds a local placeholder row, updates the post counters,
 * collects mentioned user ids and sends addCommentArray, whose reply goes to UserListCallback mode
 * 0 with the new row's position.
 */
package app.chat.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.chat.api.ChatService;
import mention.MentionModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.google.gson.Gson;
import app.network.ApiClient;
import app.ui.ClickHandler;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Howlike;
import prisavan.msgatiplus.User_Section.Models.UserInfo;

public final class UserPanelClickListener implements View.OnClickListener {
    private final int mode;
    public final FullMessgUser user;

    public UserPanelClickListener(FullMessgUser activity, int mode) {
        this.mode = mode;
        this.user = activity;
    }

    @Override
    public void onClick(View v) {
        // Modes do not map to reactions in order: 0 gives 1, 1 gives 4, 2 gives 3, 3 gives 5 and 4
        // gives 2.
        switch (mode) {
            // Only a non-zero like count opens Howlike. It passes the post's location as titleuser
            // and its post id as idm.
            case 7:
                final FullMessgUser user2 = this.user;

                if (user2.userInfo.getLikeCount() != 0) {
                    Intent intent = new Intent(user2, Howlike.class);
                    intent.putExtra("titleuser", user2.userInfo.getLocation());
                    intent.putExtra("idm", user2.userInfo.getPostId());
                    user2.startActivity(intent);
                }
                break;
            case 6:
                final FullMessgUser activity3 = this.user;
                new ClickHandler(8, this).onClick(v);
                break;
            case 5:
                this.user.finish();
                break;
            case 4:
                final FullMessgUser user = this.user;
                user.setLike(2);
                user.popupWindowPopular.dismiss();
                break;
            case 3:
                final FullMessgUser activity2 = this.user;
                activity2.setLike(5);
                activity2.popupWindowPopular.dismiss();
                break;
            case 2:
                final FullMessgUser activity1 = this.user;
                activity1.setLike(3);
                activity1.popupWindowPopular.dismiss();
                break;
            case 1:
                final FullMessgUser activity = this.user;
                activity.setLike(4);
                activity.popupWindowPopular.dismiss();
                break;
            case 0:
                final FullMessgUser user1 = this.user;
                user1.setLike(1);
                user1.popupWindowPopular.dismiss();
                break;
            default:
                final FullMessgUser user3 = this.user;

                final String text = user3.commentEdit.getText().toString();
                final boolean empty = TextUtils.isEmpty(text);
                boolean cancel = false;
                View focusView = null;

                // An empty comment sets an error on commentEdit, focuses it and sends nothing.
                if (empty && !cancel) {
                    user3.commentEdit.setError(user3.getResources().getString(R.string.lbl_no_comment));
                    focusView = user3.commentEdit;
                    cancel = true;
                }
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    user3.commentEdit.setEnabled(false);

                    final int postId = user3.userId;
                    final int status = user3.Uid;
                    final Account_Status status2 = Account_Status.getProfile_settings(user3);
                    // Any earlier comment request still held in likeRequest is cancelled before
                    // the new one replaces it.
                    if (user3.likeRequest != null) {
                        user3.likeRequest.cancel();
                    }
                    user3.commentEdit.setEnabled(true);

                    // The placeholder row has userId 0 until an approved reply sets it. It carries
                    // the comment text, the poster's id, title and photo, and the current UTC time
                    // in milliseconds.
                    final UserInfo item = new UserInfo();
                    item.setUserId(0);
                    item.setScore(status);
                    item.setName(user3.commentEdit.getText().toString());
                    item.setLevel(status2.getId_user());
                    item.setEmail(status2.getUser_title());
                    item.setAvatar(status2.getPhoto_user_profile());
                    item.setLastSeen(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());
                    item.setScore(status);
                    item.setRank(postId);

                    user3.dataList.add(item);
                    // position is the placeholder's index, taken right after adding it. It is
                    // handed to UserListCallback so the reply can update or remove that row.
                    final int position = user3.dataList.size() - 1;
                    user3.adapter.d();

                    // Update the post's counters locally
                    user3.userInfo.setCategory(user3.userInfo.getCategory() + 1);
                    // The comment total is set to 1 rather than incremented, while the category
                    // count on the line before goes up by one. updateLikeUi then redraws the post
                    // from userInfo.
                    user3.userInfo.setCommentTotal(1);
                    user3.updateLikeUi(user3.userInfo);

                    // Each MentionModel whose name appears in the comment text adds its user id
                    // once, so two mentions of the same user give one id. This must run before
                    // commentEdit is cleared below.
                    List<Integer> chatId = new ArrayList<>();
                    for (int i = 0; i < user3.items.size(); i++) {
                        if (user3.commentEdit.getText().toString().contains(((MentionModel) user3.items.get(i)).getName())) {
                            if (!chatId.contains(((MentionModel) user3.items.get(i)).getUserId())) {
                                chatId.add(((MentionModel) user3.items.get(i)).getUserId());
                            }
                        }
                    }
                    user3.commentEdit.setText("");

                    final Gson gson = new Gson();
                    // Mentioned ids go as a JSON array such as [7,12]. The post id and Uid are
                    // sent as plain text parts.
                    final String rawData = gson.toJson(chatId);
                    RequestBody requestData = RequestBody.create(MediaType.parse("application/json"), rawData);
                    // The comment part uses text captured before commentEdit was cleared, so
                    // clearing the field does not empty the request.
                    RequestBody userRank = RequestBody.create(MediaType.parse("text/plain"), text);
                    RequestBody level = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(postId));
                    RequestBody score = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(status));

                    user3.likeRequest = ((ChatService) ApiClient.getInstance().service).addCommentArray(
                            status2,
                            level,
                            userRank,
                            score,
                            requestData
                    );
                    user3.likeRequest.enqueue(new UserListCallback(user3, position, 0));
                }
                break;
        }
    }
}
