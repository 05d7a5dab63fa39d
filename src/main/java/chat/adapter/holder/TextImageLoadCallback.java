/*
 * Completes the download path of ImageMessageHolder.bind. The holder creates this target when no
 * stored copy exists, with the row, its message, the request manager and the corner transform
 * chosen from whether a caption is present. The fields are final, so one target stays tied to its
 * original message even after the row is reused for another.
 */
package chat.adapter.holder;

import android.graphics.drawable.Drawable;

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

/**
 * Target for ImageMessageHolder's remote image: saves the downloaded file, shows it with the given
 * corners, then records the saved path. The image is shown only while the row still holds that
 * message.
 */
public final class TextImageLoadCallback extends ImageLoadTarget {
    public final ImageMessageHolder holder;
    public final Chat_Models message;
    public final GlideRequestManager requestManager;
    public final CornerTransformation imagePadding;

    public TextImageLoadCallback(ImageMessageHolder holder, Chat_Models message, GlideRequestManager requestManager, CornerTransformation imagePadding) {
        this.holder = holder;
        this.message = message;
        this.requestManager = requestManager;
        this.imagePadding = imagePadding;
    }

    /**
     * The supplied error drawable goes straight into the image view; unlike onResourceReady, there
     * is no tag comparison.
     */
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        holder.messageImage.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // intentional no-op for this image holder
    }

    @Override
    public final void onResourceReady(Object resource, ResourceTransition transition) {
        // This cast assumes the request delivers a File; another resource type throws
        // ClassCastException.
        File file = (File) resource;
        // The name uses the message's file path before it is replaced below, so this call must
        // come first.
        String relativePath = FileUtils.fileNameOf(message, "/", 1, message.getFile_path());
        String createdFileMediaPath = MediaUtils.saveStreamToFile(file, "photo", relativePath, holder.itemView.getContext());

        // This is a reference comparison with the row's tag. Only the same message instance gets
        // drawn, while saving and recording happen regardless.
        if (holder.itemView.getTag() == message) {
            requestManager.t(file)
                .v(message.getWidth(), message.getHeight())
                .N_4(TransformUtils.forTransformation(imagePadding))
                .T(holder.messageImage);
        }

        // The saved location is written both to the shared message object and to the database row
        // with id getId_ch.
        message.setFile_path(createdFileMediaPath);
        DB_Manager_User.DB_Manager(holder.itemView.getContext()).chat_do().update_path(createdFileMediaPath, message.getId_ch());
    }
}
