/*
 * Base holder for chat rows that show an avatar and may quote an earlier message. The constructor
 * looks up the child views once, and bindMessage fills them for one message. The order is: date
 * header, then avatar, then either the picture branch for type 1 or the text branch for any other
 * type, and finally the message text and time. In the picture branch, corner rounding depends on
 * whether a reply block sits above the image and whether caption text sits below it. The picture
 * comes from a stored copy, or from a download completed by MessageImageLoadCallback.
 * ReplyTextHolder and TextMessageHolder extend this class.
 */
package chat.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.bumptech.glide.l_2;
import com.google.android.gms.internal.measurement.z1_2;

import corners.CornerTransformation;
import files.FileUtils;
import app.media.MediaUtils;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import options.TransformUtils;
import app.chat.api.GlideRequestManager;
import prisavan.msgatiplus.R;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    public final SocialTextView messageText;
    public final TextView timeText;
    public final ImageView messageImage;
    public final ImageView avatarImage;
    public final TextView replyText;
    public final TextView replyTitle;
    public final LinearLayout replyLayout;
    /**
     * Unlike the other view fields this one is not final, so code outside the constructor may
     * reassign it.
     */
    public TextView dateHeader;

    public MessageViewHolder(View view) {
        super(view);
        messageText = itemView.findViewById(R.id.message_text);
        ConstraintLayout contentLayout = itemView.findViewById(R.id.content_layout);
        TextView status_text = itemView.findViewById(R.id.status_text);
        timeText = itemView.findViewById(R.id.time_text);
        messageImage = itemView.findViewById(R.id.message_image);
        avatarImage = itemView.findViewById(R.id.avatar_img);
        replyText = itemView.findViewById(R.id.reply_text);
        replyTitle = itemView.findViewById(R.id.reply_title);
        replyLayout = itemView.findViewById(R.id.reply_layout);
        ConstraintLayout contentLayout2 = itemView.findViewById(R.id.bubble_layout);
        ConstraintLayout contentLayout3 = itemView.findViewById(R.id.image_layout);
        dateHeader = itemView.findViewById(R.id.date_header);
    }

    /**
     * avatar_url feeds the request for avatarImage, which also names R.mipmap.action_profile. The
     * int i is used only as an argument to fitImageInside.
     */
    public void bindMessage(Chat_Models chat_models, GlideRequestManager glide, String avatar_url, int i) {
        int width = chat_models.getWidth();
        int height = chat_models.getHeight();

        if (chat_models.getIs_new_day() != null) {
            dateHeader.setVisibility(View.VISIBLE);
            dateHeader.setText(chat_models.getIs_new_day());
        } else {
            dateHeader.setVisibility(View.GONE);
        }


        glide.v(avatar_url).f().l(R.mipmap.action_profile).T(avatarImage);
        int messages_type = chat_models.getMessages_type();
        if (messages_type == 1) {
            // The 0.70 factor caps the picture; for example, a value of 1440 at index 1 gives a
            // limit of 1008 for fitImageInside.
            float widthScreen = Float.valueOf(e_2.k(itemView.getContext())[1]);
            float maxAtHeight = widthScreen * 0.70f;
            MediaUtils.fitImageInside(width, height, messageImage, i, maxAtHeight);
            messageImage.setVisibility(View.VISIBLE);
            // 15 density-independent units in pixels, truncated; at density 3 this is 45.
            int paddingInPx = (int) (15 * itemView.getContext().getResources().getDisplayMetrics().density);
            CornerTransformation imagePadding;
            boolean hasReplyId = false;
            // A reply id counts only if it has a non-whitespace code point, so null, "" and "   "
            // all give false.
            if (chat_models.getReply_id_chat() != null) {
                for (int j = 0; j < chat_models.getReply_id_chat().length(); j += Character.charCount(chat_models.getReply_id_chat().codePointAt(j))) {
                    if (!Character.isWhitespace(chat_models.getReply_id_chat().codePointAt(j))) {
                        hasReplyId = true;
                        break;
                    }
                }
            }

            // A reply block is shown only when four things hold: the id is present, the id is not
            // the literal "0", and both the quoted content and its title are non-null. Failing any
            // one of these goes to the else branch, which hides the block.
            if (hasReplyId && !chat_models.getReply_id_chat().equals("0")
                    && chat_models.getReply_content() != null && chat_models.getReply_text_title() != null) {
                replyText.setVisibility(View.VISIBLE);
                replyText.setText(chat_models.getReply_content());
                replyTitle.setText(chat_models.getReply_text_title());
                replyLayout.setVisibility(View.VISIBLE);
                boolean hasMessage = false;
                if (chat_models.getMessages() != null && !chat_models.getMessages().isEmpty()) {
                    for (int j = 0; j < chat_models.getMessages().length(); j += Character.charCount(chat_models.getMessages().codePointAt(j))) {
                        if (!Character.isWhitespace(chat_models.getMessages().codePointAt(j))) {
                            hasMessage = true;
                            break;
                        }
                    }
                }

                // With both a reply and a caption, the rounding is the same first-two-corner
                // rounding used for a caption alone.
                if (hasMessage) {
                    imagePadding = new CornerTransformation(paddingInPx, paddingInPx, 0, 0);
                } else {
                    // With a reply but no caption only the last two corner values are set, so the
                    // edge facing the reply block above stays square.
                    imagePadding = new CornerTransformation(0, 0, paddingInPx, paddingInPx);
                }
            } else {
                boolean hasMessage = false;
                if (chat_models.getMessages() != null && !chat_models.getMessages().isEmpty()) {
                    for (int j = 0; j < chat_models.getMessages().length(); j += Character.charCount(chat_models.getMessages().codePointAt(j))) {
                        if (!Character.isWhitespace(chat_models.getMessages().codePointAt(j))) {
                            hasMessage = true;
                            break;
                        }
                    }
                }

                // Only the top corners are rounded when text is shown below the image
                if (hasMessage) {
                    messageText.setVisibility(View.VISIBLE);
                    imagePadding = new CornerTransformation(paddingInPx, paddingInPx, 0, 0);
                } else {
                    // All four corners are rounded only when there is neither a reply nor a
                    // caption. messageText visibility is not changed in this case.
                    imagePadding = new CornerTransformation(paddingInPx, paddingInPx, paddingInPx, paddingInPx);
                }
                replyText.setVisibility(View.GONE);
                replyLayout.setVisibility(View.GONE);
            }

            // A null file path starts no picture request; the image view is only passed to
            // glide.o.
            if (chat_models.getFile_path() != null) {
                String relativePath = FileUtils.fileNameOf(chat_models, "/", 1, chat_models.getFile_path());
                String media_file = MediaUtils.findExistingFile(itemView.getContext(), "photo", relativePath);
                if (media_file == null) {
                    // In this holder the corner transform is also set on the download request
                    // itself, besides the copy that MessageImageLoadCallback receives.
                    l_2 request = glide.r().w(R.drawable.image_error).a0(chat_models.getFile_path()).N_4(TransformUtils.forTransformation(imagePadding));
                    request.U(new MessageImageLoadCallback(this, chat_models, glide, imagePadding), request);
                } else {
                    // A stored copy is requested directly, with the message's width and height and
                    // the same corners.
                    glide.v(media_file).w(R.drawable.image_error).v(chat_models.getWidth(), chat_models.getHeight()).e().N_4(TransformUtils.forTransformation(imagePadding)).T(messageImage);
                }
            } else {
                glide.o(messageImage);
            }
        } else {
            glide.o(messageImage);
            messageImage.setVisibility(View.GONE);
            boolean hasReplyId = false;
            if (chat_models.getReply_id_chat() != null) {
                for (int j = 0; j < chat_models.getReply_id_chat().length(); j += Character.charCount(chat_models.getReply_id_chat().codePointAt(j))) {
                    if (!Character.isWhitespace(chat_models.getReply_id_chat().codePointAt(j))) {
                        hasReplyId = true;
                        break;
                    }
                }
            }

            // The same four-part reply rule as the picture branch; here a failed check shows plain
            // text with the reply block hidden.
            if (hasReplyId && !chat_models.getReply_id_chat().equals("0")
                    && chat_models.getReply_content() != null && chat_models.getReply_text_title() != null) {
                replyText.setVisibility(View.VISIBLE);
                replyText.setText(chat_models.getReply_content());
                messageText.setVisibility(View.VISIBLE);
                replyTitle.setText(chat_models.getReply_text_title());
                replyLayout.setVisibility(View.VISIBLE);
                if (chat_models.getMessages() != null
                        && chat_models.getReply_content().length() <= chat_models.getMessages().length()
                        && chat_models.getReply_text_title().length() <= chat_models.getMessages().length()) {
                    messageText.setVisibility(View.VISIBLE);
                }
            } else {
                messageText.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.GONE);
            }

            messageText.setText(chat_models.getMessages());
        }
        // For type 1 rows this is the only place the caption text is set; null text leaves the
        // view unwritten.
        if (chat_models.getMessages() != null) {
            messageText.setText(chat_models.getMessages());
        }

        // The time label shows the string that z1_2.o returns for getDatetime.
        String dateTimeString = z1_2.o(chat_models.getDatetime());
        timeText.setText(dateTimeString);
    }
}
