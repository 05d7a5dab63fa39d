/*
 * Binds the user's own chat rows: the date header, a quoted reply, an image, the text, a
 * send-status icon and the time. The constructor finds every view once; a layout that lacks one
 * leaves that field null. bind picks one of three image paths: a failed-status icon when there is
 * no file path, the file already saved under "photo", or a download through
 * MessageImageLoadCallback that saves the file and shows it. bindStatus is static so other rows
 * can reuse the status icon logic.
 */
package chat.adapter.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.bumptech.glide.l_2;
import com.google.android.gms.internal.measurement.z1_2;

import corners.CornerTransformation;
import files.FileUtils;
import app.media.MediaUtils;
import options.TransformUtils;
import app.chat.api.GlideRequestManager;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.R;

/**
 * The user's own chat row (type 0: image with a quoted reply and text) and the base of the other
 * own-side rows, which override bind. Views are found by id once; a layout without one leaves it
 * null.
 */
public class TextMessageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Any of these is null when the inflated layout has no view with that id; subclasses that
     * override bind work with whichever ones exist.
     */
    public SocialTextView messageText;
    public TextView timeText;
    public ImageView statusIcon;
    public ImageView messageImage;
    public TextView replyText;
    public TextView replyTitle;
    public View replyLayout;
    public TextView dateHeader;
    // The bubble: the anchor of the long-press menu.
    public View messageContainer;

    public TextMessageViewHolder(View view) {
        super(view);
        messageText = view.findViewById(R.id.message_text);
        timeText = view.findViewById(R.id.sent_time_text);
        statusIcon = view.findViewById(R.id.status_icon);
        messageImage = view.findViewById(R.id.message_image);
        replyText = view.findViewById(R.id.reply_text);
        replyTitle = view.findViewById(R.id.reply_title);
        replyLayout = view.findViewById(R.id.reply_layout);
        dateHeader = view.findViewById(R.id.date_header);
        messageContainer = view.findViewById(R.id.bubble_layout);
        // Falls back to the whole row, so the long-press anchor is never null.
        if (messageContainer == null) {
            messageContainer = view;
        }
    }

    /**
     * The int i is only passed on to MediaUtils.fitImageInside.
     */
    public void bind(Chat_Models chat_models, GlideRequestManager glide, int i) {
        if (chat_models.getIs_new_day() != null) {
            dateHeader.setVisibility(View.VISIBLE);
            dateHeader.setText(chat_models.getIs_new_day());
        } else {
            dateHeader.setVisibility(View.GONE);
        }
        // Reply above, text below: the image keeps square corners.
        replyLayout.setVisibility(View.VISIBLE);
        replyText.setText(chat_models.getReply_content());
        replyTitle.setText(chat_models.getReply_text_title());
        // The image's size limit is 70 percent of the second value e_2.k returns, e.g. 2000 ->
        // 1400.
        float maxAtScreen = Float.valueOf(e_2.k(itemView.getContext())[1]) * 0.70f;
        MediaUtils.fitImageInside(chat_models.getWidth(), chat_models.getHeight(), messageImage, i, maxAtScreen);
        messageImage.setVisibility(View.VISIBLE);
        CornerTransformation corners = new CornerTransformation(0, 0, 0, 0);
        // A message with no file path shows the failed-status icon in place of the image.
        if (chat_models.getFile_path() == null) {
            glide.u(R.drawable.msg_status_failed).T(messageImage);
        } else {
            // Looks for the file name (the text after the last "/") under "photo"; null means it
            // has not been saved yet, so the remote path is downloaded.
            String saved = MediaUtils.findExistingFile(itemView.getContext(), "photo", FileUtils.fileNameOf(chat_models, "/", 1, chat_models.getFile_path()));
            if (saved == null) {
                l_2 request = glide.r().w(R.drawable.image_error).a0(chat_models.getFile_path());
                // The callback saves the file, shows it only if this row still holds the message,
                // and records the saved path.
                request.U(new MessageImageLoadCallback(this, chat_models, glide, corners), request);
            } else {
                // The saved file is drawn at the message's own width and height with square
                // corners.
                glide.v(saved).w(R.drawable.image_error).v(chat_models.getWidth(), chat_models.getHeight()).N_4(TransformUtils.forTransformation(corners)).T(messageImage);
            }
        }
        if (chat_models.getMessages() != null) {
            messageText.setText(chat_models.getMessages());
        }
        bindStatus(statusIcon, chat_models.getStatus(), glide);
        // The time of day is shown in "hh:mm a" form, e.g. "09:41 PM".
        timeText.setText(z1_2.o(chat_models.getDatetime()));
    }

    // Status 0, 1, 2, 3 and -1 each pick an icon; 3 reuses the icon of 2 tinted blue.
    public static void bindStatus(ImageView icon, int status, GlideRequestManager glide) {
        // Clears the tint first, because a recycled icon may still be blue from an earlier status
        // 3.
        icon.setColorFilter(null);
        if (status == 0) {
            glide.u(R.drawable.msg_status_pending).e().T(icon);
        } else if (status == 1) {
            ((l_2) FileUtils.loadIcon(R.drawable.msg_status_sent, glide)).T(icon);
        } else if (status == 2 || status == 3) {
            ((l_2) FileUtils.loadIcon(R.drawable.msg_status_delivered, glide)).T(icon);
            // Read (3) uses the delivered icon tinted blue; any status outside 0, 1, 2, 3 and -1
            // loads no icon.
            if (status == 3) {
                icon.setColorFilter(Color.BLUE);
            }
        } else if (status == -1) {
            ((l_2) FileUtils.loadIcon(R.drawable.msg_status_failed, glide)).T(icon);
        }
    }
}
