/*
 * Binds a chat row that is either a picture with an optional caption or plain text. The row also
 * gets a date header when the message starts a new day, a delivery-status icon and the formatted
 * time. For pictures, whether the caption has any visible character decides which corners are
 * rounded. The picture comes from a stored copy when findExistingFile locates one. Otherwise a
 * download is started and handed to TextImageLoadCallback, which keeps this holder, the message
 * and the same corner transform so both paths look alike.
 */
package chat.adapter.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

public final class ImageMessageHolder extends TextMessageViewHolder {
    public SocialTextView messageText;
    public ConstraintLayout contentLayout;
    public ImageView statusIcon;
    public ImageView messageImage;
    public TextView timeText;

    public ImageMessageHolder(View view) {
        super(view);
    }

    /**
     * The int i is used only as an argument to fitImageInside.
     */
    @Override
    public final void bind(Chat_Models chat_models, GlideRequestManager glide, int i) {
        // getIs_new_day carries the header text itself. Null means the row continues the previous
        // day, and GONE removes the header from the layout entirely.
        if (chat_models.getIs_new_day() != null) {
            dateHeader.setVisibility(View.VISIBLE);
            dateHeader.setText(chat_models.getIs_new_day());
        } else {
            dateHeader.setVisibility(View.GONE);
        }

        // Only type 1 takes the picture branch; every other value, including unknown ones, is laid
        // out as text.
        if (chat_models.getMessages_type() == 1) {
            int width = chat_models.getWidth();
            int height = chat_models.getHeight();
            // The size limit is 70% of element 1 of the array from e_2.k; for example, 1080 gives
            // 756.
            float maxAtScreen = Float.valueOf(e_2.k(itemView.getContext())[1]) * 0.70f;

            MediaUtils.fitImageInside(width, height, messageImage, i, maxAtScreen);
            messageImage.setVisibility(View.VISIBLE);

            // 15 density-independent units are converted to pixels and truncated; at density 2.625
            // that is 39.375, stored as 39.
            int padding = (int) (15 * itemView.getContext().getResources().getDisplayMetrics().density);
            CornerTransformation imagePadding;
            boolean hasMessage = false;
            // A caption counts only if it contains a non-whitespace code point. Stepping by
            // Character.charCount keeps surrogate pairs whole, so "  \n" gives false and " a"
            // gives true.
            if (chat_models.getMessages() != null && !chat_models.getMessages().isEmpty()) {
                for (int j = 0; j < chat_models.getMessages().length(); j += Character.charCount(chat_models.getMessages().codePointAt(j))) {
                    if (!Character.isWhitespace(chat_models.getMessages().codePointAt(j))) {
                        hasMessage = true;
                        break;
                    }
                }
            }

            // With a caption only the first two corner values carry the radius; with no caption
            // all four are rounded.
            if (hasMessage) {
                messageText.setVisibility(View.VISIBLE);
                imagePadding = new CornerTransformation(padding, padding, 0, 0);
            } else {
                messageText.setVisibility(View.GONE);
                imagePadding = new CornerTransformation(padding, padding, padding, padding);
            }

            // With no file path a fixed drawable is shown; the text, status and time below are
            // still set.
            if (chat_models.getFile_path() == null) {
                glide.u(R.drawable.msg_status_failed).T(messageImage);
            } else {
                String relativePath = FileUtils.fileNameOf(chat_models, "/", 1, chat_models.getFile_path());
                // Looks for an already stored copy under the "photo" category, using the name
                // derived from the message path. Null means no copy exists yet.
                String createdFileMediaPath = MediaUtils.findExistingFile(itemView.getContext(), "photo", relativePath);

                // With no stored copy the remote path is requested, and the callback reuses
                // imagePadding so the corners match the local branch once the file arrives.
                if (createdFileMediaPath == null) {
                    int error = R.drawable.image_error;
                    l_2 request = glide.r()
                        .w(error)
                        .a0(chat_models.getFile_path());
                    request.U(new TextImageLoadCallback(this, chat_models, glide, imagePadding), request);
                } else {
                    // A stored copy is requested directly, with the message's width and height and
                    // the same corner transform.
                    glide.v(createdFileMediaPath)
                        .w(R.drawable.image_error)
                        .v(chat_models.getWidth(), chat_models.getHeight())
                        .N_4(TransformUtils.forTransformation(imagePadding))
                        .T(messageImage);
                }
            }
        } else {
            // Text rows hide the picture and always show messageText.
            glide.o(messageImage);
            messageImage.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentLayout.getLayoutParams();
        }

        // This runs for both branches; when messages is null the text view is not written.
        if (chat_models.getMessages() != null) {
            messageText.setText(chat_models.getMessages());
        }

        // Status codes map to icons: 0 pending, 1 sent, 2 delivered, 3 the delivered icon tinted
        // Color.BLUE, and -1 failed. Each branch sets or clears the color filter, so a reused view
        // does not keep the blue tint. Any other code leaves the previous icon and tint in place.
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

        // The time label shows the string that z1_2.o returns for getDatetime.
        String dateTimeString = z1_2.o(chat_models.getDatetime());
        timeText.setText(dateTimeString);
    }
}
