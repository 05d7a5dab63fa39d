/*
 * Serves as the Glide target for a chat row's image download, when the image has not yet been
 * saved on the device. When the file arrives, onResourceReady saves it, shows it in the row's
 * message_image view if the row still holds this message, and then stores the saved path on the
 * message and in the chat database. A failed load puts the error drawable in that view.
 */
package chat.adapter.holder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import corners.CornerTransformation;
import files.FileUtils;
import app.media.MediaUtils;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import options.TransformUtils;
import app.chat.api.GlideRequestManager;
import target.ImageLoadTarget;
import transition.ResourceTransition;
import prisavan.msgatiplus.R;

/**
 * Target for a chat row's remote image (the row's message image view): saves the downloaded file
 * under "photo", shows it with the given corners, then records the saved path. The image is shown
 * only while the row still holds that message.
 */
public final class MessageImageLoadCallback extends ImageLoadTarget {
    /**
     * The row that started the download; by the time the file arrives, it may have been rebound to
     * another message.
     */
    public final RecyclerView.ViewHolder holder;
    public final Chat_Models message;
    public final GlideRequestManager requestManager;
    public final CornerTransformation imagePadding;

    public MessageImageLoadCallback(RecyclerView.ViewHolder holder, Chat_Models message, GlideRequestManager requestManager, CornerTransformation imagePadding) {
        this.holder = holder;
        this.message = message;
        this.requestManager = requestManager;
        this.imagePadding = imagePadding;
    }

    /**
     * The view is looked up on every call, so each call reads the row's current layout rather than
     * a view kept from when the target was made.
     */
    private ImageView image() {
        return holder.itemView.findViewById(R.id.message_image);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        image().setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, ResourceTransition transition) {
        File file = (File) resource;
        // The file name is everything after the last "/", e.g. "media/2/pic.jpg" -> "pic.jpg".
        String relativePath = FileUtils.fileNameOf(message, "/", 1, message.getFile_path());
        String saved = MediaUtils.saveStreamToFile(file, "photo", relativePath, holder.itemView.getContext());
        // Compares by identity: if the row has since been recycled and tagged with another
        // message, the image is not shown there.
        if (holder.itemView.getTag() == message) {
            requestManager.t(file).v(message.getWidth(), message.getHeight()).N_4(TransformUtils.forTransformation(imagePadding)).T(image());
        }
        // The path is recorded even when the row has moved on, so later binds of this message use
        // the saved file.
        message.setFile_path(saved);
        DB_Manager_User.DB_Manager(holder.itemView.getContext()).chat_do().update_path(saved, message.getId_ch());
    }
}
