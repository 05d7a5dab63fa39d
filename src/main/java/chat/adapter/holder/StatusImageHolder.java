/*
 * Binds a picture-only row: date header, a picture sized within a screen-based limit and rounded
 * on all four corners, a delivery-status icon and the time. Because there is no caption or reply,
 * the corner transform never varies. When findExistingFile finds no stored copy, the remote path
 * is requested and ImageLoadCallback saves the file, records its path and draws it if the row
 * still holds that message.
 */
package chat.adapter.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.bumptech.glide.l_2;
import com.google.android.gms.internal.measurement.z1_2;

import corners.CornerTransformation;
import files.FileUtils;
import app.media.MediaUtils;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import options.TransformUtils;
import app.chat.api.GlideRequestBuilder;
import app.chat.api.GlideRequestManager;
import prisavan.msgatiplus.R;

public final class StatusImageHolder extends TextMessageViewHolder {
    public ImageView statusIcon;
    public ImageView messageImage;
    public TextView timeText;

    public StatusImageHolder(View view) {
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
        // The size limit is 70% of element 1 of the array from e_2.k; for example, 1080 gives 756.
        float maxAtScreen = Float.valueOf(e_2.k(itemView.getContext())[1]) * 0.70f;

        MediaUtils.fitImageInside(width, height, messageImage, i, maxAtScreen);
        messageImage.setVisibility(View.VISIBLE);

        // 15 density-independent units in pixels, truncated; at density 3.5 this is 52.5, stored
        // as 52.
        int paddingInPx = (int) (15 * itemView.getContext().getResources().getDisplayMetrics().density);
        CornerTransformation imagePadding = new CornerTransformation(paddingInPx, paddingInPx, paddingInPx, paddingInPx);

        // With no file path a fixed drawable is shown; the status icon and time below are still
        // set.
        if (chat_models.getFile_path() == null) {
            glide.u(R.drawable.msg_status_failed).T(messageImage);
        } else {
            String relativePath = FileUtils.fileNameOf(chat_models, "/", 1, chat_models.getFile_path());
            String createdFileMediaPath = MediaUtils.findExistingFile(itemView.getContext(), "photo", relativePath);

            // No stored copy: here the builder is cast to GlideRequestBuilder and given the path
            // through b0, unlike the a0 call in the sibling holders.
            if (createdFileMediaPath == null) {
                int error = R.drawable.image_error;
                l_2 request = ((GlideRequestBuilder) glide.r())
                    .b0(chat_models.getFile_path())
                    .w(error);
                request.U(new ImageLoadCallback(this, chat_models, glide, imagePadding), request);
            } else {
                glide.v(createdFileMediaPath)
                    .w(R.drawable.image_error)
                    .v(chat_models.getWidth(), chat_models.getHeight())
                    .N_4(TransformUtils.forTransformation(imagePadding))
                    .T(messageImage);
            }
        }

        // Status codes map to icons: 0 pending, 1 sent, 2 delivered, 3 the delivered icon tinted
        // Color.BLUE, and -1 failed. Each branch clears or sets the color filter for reused views;
        // other codes change nothing.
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
