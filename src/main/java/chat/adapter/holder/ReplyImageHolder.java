/*
 * Binds a picture row that may quote an earlier message: date header, a picture sized from the
 * stored width and height, a reply block when the reply id is usable, a delivery-status icon and
 * the time. There is no type check, so every message bound here takes the picture path. A missing
 * stored copy starts a download completed by ReplyImageLoadCallback. That callback gets the same
 * corner transform, so a downloaded image and a stored one are rounded alike.
 */
package chat.adapter.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.bumptech.glide.l_2;
import com.google.android.gms.internal.measurement.z1_2;

import corners.CornerTransformation;
import files.FileUtils;
import app.media.MediaUtils;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import options.TransformUtils;
import app.chat.api.GlideRequestManager;
import prisavan.msgatiplus.R;

public final class ReplyImageHolder extends TextMessageViewHolder {
    public ImageView messageImage;
    public LinearLayout replyLayout;
    public ImageView statusIcon;
    public TextView timeText;
    public TextView replyTitle;
    public TextView replyText;

    public ReplyImageHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(Chat_Models chat_models, GlideRequestManager glide, int i) {
        if (chat_models.getIs_new_day() != null) {
            dateHeader.setVisibility(View.VISIBLE);
            dateHeader.setText(chat_models.getIs_new_day());
        } else {
            dateHeader.setVisibility(View.GONE);
        }

        int width = chat_models.getWidth();
        int height = chat_models.getHeight();
        // The size limit is 70% of element 1 of the array from e_2.k; for example, 720 gives 504.
        float maxAtScreen = Float.valueOf(e_2.k(itemView.getContext())[1]) * 0.70f;

        MediaUtils.fitImageInside(width, height, messageImage, i, maxAtScreen);
        messageImage.setVisibility(View.VISIBLE);

        // 15 density-independent units in pixels, truncated; at density 2 this is 30.
        int padding = (int) (15 * itemView.getContext().getResources().getDisplayMetrics().density);

        CornerTransformation imagePadding;
        boolean hasReplyId = false;
        // The id counts only with at least one non-whitespace code point. Null, empty or blank ids
        // leave hasReplyId false, which also controls the replyText step near the end.
        if (chat_models.getReply_id_chat() != null) {
            for (int j = 0; j < chat_models.getReply_id_chat().length(); j += Character.charCount(chat_models.getReply_id_chat().codePointAt(j))) {
                if (!Character.isWhitespace(chat_models.getReply_id_chat().codePointAt(j))) {
                    hasReplyId = true;
                    break;
                }
            }
        }

        // The reply block needs a present id other than "0" plus non-null content and title.
        // Otherwise the else branch hides the block and rounds every corner.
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

            // A reply above the image leaves only the bottom corners rounded
            if (hasMessage) {
                imagePadding = new CornerTransformation(0, 0, padding, padding);
            } else {
                imagePadding = new CornerTransformation(0, 0, padding, padding);
            }
        } else {
            replyLayout.setVisibility(View.GONE);
            imagePadding = new CornerTransformation(padding, padding, padding, padding);
        }

        // A null path puts msg_status_failed in the picture slot; the status and time steps below
        // still run.
        if (chat_models.getFile_path() == null) {
            glide.u(R.drawable.msg_status_failed).T(messageImage);
        } else {
            String relativePath = FileUtils.fileNameOf(chat_models, "/", 1, chat_models.getFile_path());
            String createdFileMediaPath = MediaUtils.findExistingFile(itemView.getContext(), "photo", relativePath);

            // With no stored copy the remote path is requested; the callback keeps this holder and
            // message so it can store the file and draw it later.
            if (createdFileMediaPath == null) {
                int error = R.drawable.image_error;
                l_2 request = glide.r()
                    .w(error)
                    .a0(chat_models.getFile_path());
                request.U(new ReplyImageLoadCallback(this, chat_models, glide, imagePadding), request);
            } else {
                glide.v(createdFileMediaPath)
                    .w(R.drawable.image_error)
                    .v(chat_models.getWidth(), chat_models.getHeight())
                    .N_4(TransformUtils.forTransformation(imagePadding))
                    .T(messageImage);
            }
        }

        // Status codes map to icons: 0 pending, 1 sent, 2 delivered, 3 the delivered icon tinted
        // Color.BLUE, and -1 failed. Each branch resets or sets the color filter so a reused view
        // does not keep the tint. Any other code leaves the previous icon.
        if (chat_models.getStatus() == 0) {
            statusIcon.setColorFilter(null);
            glide.u(R.drawable.msg_status_pending).e().T(statusIcon);
        } else if (chat_models.getStatus() == 1) {
            ((l_2) FileUtils.loadIcon(R.drawable.msg_status_sent, glide)).T(statusIcon);
            statusIcon.setColorFilter(null);
        } else if (chat_models.getStatus() == 2) {
            ((l_2) FileUtils.loadIcon(R.drawable.msg_status_delivered, glide)).T(statusIcon);
            statusIcon.setColorFilter(null);
        } else if (chat_models.getStatus() == 3) {
            ((l_2) FileUtils.loadIcon(R.drawable.msg_status_delivered, glide)).T(statusIcon);
            int blue = Color.BLUE;
            statusIcon.setColorFilter(blue);
        } else if (chat_models.getStatus() == -1) {
            ((l_2) FileUtils.loadIcon(R.drawable.msg_status_failed, glide)).T(statusIcon);
            statusIcon.setColorFilter(null);
        }

        // replyText visibility is applied again from the id alone: a usable id other than "0"
        // shows it with getReply_content, and anything else hides it. This overrides whatever the
        // earlier reply step set.
        if (hasReplyId && !chat_models.getReply_id_chat().equals("0")) {
            replyText.setVisibility(View.VISIBLE);
            replyText.setText(chat_models.getReply_content());
        } else {
            replyText.setVisibility(View.GONE);
        }

        // The time label shows the string that z1_2.o returns for getDatetime.
        String dateTimeString = z1_2.o(chat_models.getDatetime());
        timeText.setText(dateTimeString);
    }
}
