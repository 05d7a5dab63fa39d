package app.data;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.InputStream;

import imageinfo.ImageInfo;

/**
 * Reads a picked image's size (bounds only, nothing decoded) and its raw EXIF orientation code
 * (6, 3 or 8 for the rotated cases, 0 when none). An unreadable image gives width 0.
 */
public final class ImageInfoReader {
    public static ImageInfo readImageInfo(Context context, Uri uri) {
        ImageInfo info = new ImageInfo();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            info.width = Math.max(options.outWidth, 0);
            info.height = Math.max(options.outHeight, 0);
        } catch (Exception e) {
            return info;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            info.orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (Exception e) {
            info.orientation = 0;
        }
        return info;
    }
}
