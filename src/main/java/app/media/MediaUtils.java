/*
 * Static helpers here back up the "data" SharedPreferences file to disk with Java serialization
 * and restore it, refusing any stored class outside a small fixed list. Other helpers write
 * bitmaps and streams into the public Pictures folder or app-specific external folders, ask the
 * media scanner to index new images, and find or delete files that chat messages refer to. The
 * rest size image decoding and ImageView layout, read themed colors and drawables from a resource
 * id first, and handle array ranges. The static helpers share no fields; their state lives in the
 * "data" and "all" preference files and on disk. Separately, subclasses implement the abstract
 * drag and scroll callbacks.
 */
package app.media;

import viewtags.ViewTag;

import app.adapter.DispatchListener;

import clipboard.ClipboardHelper;

import checks.Checks;

import scanning.ScanListener;
import scanning.SaveListener;

import app.data.TopicSubscribeListener;


import themes.StyledAttributes;


import compat.PermissionChecker;

import prefs.PrefsManager;


import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;



import collections.CollectionHolder;

import com.google.firebase.messaging.FirebaseMessaging;






import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;


import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Temp.VideoMain;
import prisavan.msgatiplus.User_Section.Database.Models.Chat;

import notify.Notifier;








/**
 * Mixes static file, preference and image helpers with abstract view-drag callbacks that
 * subclasses implement.
 */
public abstract class MediaUtils {
    /**
     * Subclasses supply this and the other abstract callbacks. The non-abstract ones (onScrolled,
     * getSwipeRange, getViewDragRange, onViewAdded, onReset, onFinish) do nothing or return 0, so
     * a subclass overrides only those it needs.
     */
    public abstract boolean canScroll();

    public abstract boolean tryCaptureView(View view, int id);

    /**
     * Writes the whole map from getAll() of the "data" preferences as one serialized object, which
     * importPreferences reads back. A null activity does nothing, and failures are only printed,
     * so callers cannot tell whether the export succeeded.
     */
    public static void exportPreferences(File exportFile, FragmentActivity activity) {
        if (activity != null) {
            ObjectOutputStream objectOutputStream = null;
            try {
                objectOutputStream = new ObjectOutputStream(new FileOutputStream(exportFile));
                objectOutputStream.writeObject(activity.getSharedPreferences("data", 0).getAll());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream is flushed and closed only if it was opened; if opening the file
                // failed, objectOutputStream is still null here.
                if (objectOutputStream != null) {
                    try {
                        objectOutputStream.flush();
                        objectOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Replaces every entry of the "data" preferences with the map stored by exportPreferences. A
     * null activity does nothing, and errors are printed, not thrown.
     */
    public static void importPreferences(File importFile, FragmentActivity activity) {
        if (activity != null) {
            ObjectInputStream objectInputStream = null;
            try {
                // Overriding resolveClass checks every class descriptor in the stream against
                // isPreferenceValueClass before it is loaded. Any other class throws
                // InvalidClassException, which is caught below as an IOException.
                objectInputStream = new ObjectInputStream(new FileInputStream(importFile)) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        if (!isPreferenceValueClass(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "Unexpected type in preferences file");
                        }
                        return super.resolveClass(desc);
                    }
                };
                SharedPreferences.Editor edit = activity.getSharedPreferences("data", 0).edit();
                // clear() only marks the editor. If readObject then fails, commit is never
                // reached, so the existing preferences stay untouched.
                edit.clear();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) objectInputStream.readObject()).entrySet()) {
                    Object value = entry.getValue();
                    // Keys are cast to String because export writes the map from getAll(), whose
                    // keys are preference names.
                    String key = (String) entry.getKey();
                    if (value instanceof Boolean) {
                        edit.putBoolean(key, ((Boolean) value).booleanValue());
                    } else if (value instanceof Float) {
                        edit.putFloat(key, ((Float) value).floatValue());
                    } else if (value instanceof Integer) {
                        edit.putInt(key, ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        edit.putLong(key, ((Long) value).longValue());
                    } else if (value instanceof String) {
                        edit.putString(key, (String) value);
                    } else if (value instanceof Set) {
                        // The set is stored as read, without checking that each element is a
                        // String.
                        edit.putStringSet(key, (Set<String>) value);
                    }
                }
                // commit writes synchronously; its boolean result is ignored.
                edit.commit();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Lists the class names a preferences file may contain: the map and set containers and the
     * boxed value types. Number is included because deserializing Integer, Long or Float also
     * resolves their superclass descriptor.
     */
    private static boolean isPreferenceValueClass(String name) {
        return "java.util.HashMap".equals(name)
                || "java.util.HashSet".equals(name)
                || "java.lang.String".equals(name)
                || "java.lang.Boolean".equals(name)
                || "java.lang.Float".equals(name)
                || "java.lang.Integer".equals(name)
                || "java.lang.Long".equals(name)
                || "java.lang.Number".equals(name);
    }

    /**
     * Makes sure the Documents folder under the app's external files exists, then returns a path
     * there named after the current time, such as "<millis>.jpg". Nothing is written to that path.
     */
    public static String getDocumentsFilePath(Context context) {
        File dir = context.getExternalFilesDir("/" + Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            // mkdir creates only the last folder level, not missing parents.
            dir.mkdir();
        }
        // The millis value and ".jpg" are joined into one string before String.valueOf, so the
        // file name is the digits followed by ".jpg".
        return new File(context.getExternalFilesDir("/" + Environment.DIRECTORY_DOCUMENTS + "/"), String.valueOf(System.currentTimeMillis() + ".jpg")).getPath();
    }

    /**
     * A non-null phone takes the first branch, a null phone the second. The numbers passed to the
     * listener constructors are passed as they stand.
     */
    public static void subscribeNotifications(Context context, String userPhone) {
        if (userPhone != null) {
            SharedPreferences sf_all = context.getSharedPreferences("all", 0);
            // Resets the "topic_msgatiplus" flag in the "all" preferences to false before the
            // calls below; the TopicSubscribeListener receives the same preferences object.
            sf_all.edit().putBoolean("topic_msgatiplus", false).apply();

            // Notifier gets the application context, not the caller's context.
            Notifier.register(context.getApplicationContext(), userPhone);

            FirebaseMessaging.c().h("msgatiplus").b(new TopicSubscribeListener(sf_all, 7, context));

            // The extra call runs only when the int "alabrag_noti" in "all" is exactly 1; a
            // missing key reads as 0 and skips it.
            if (sf_all.getInt("alabrag_noti", 0) == 1) {
                FirebaseMessaging.c().h("alabrag").b(new PrefsManager(24));
            }
        } else {
            FirebaseMessaging.c().e().b(new DispatchListener(13, context));
        }
    }

    /**
     * Saves the bitmap as a full-quality JPEG in Pictures/<folder_camera> and hands the file,
     * realityId and context to SaveListener through the media scan callback. Errors are swallowed,
     * since fillInStackTrace only refreshes the trace.
     */
    public static void saveBitmapAndScan(Bitmap images, String name, String realityId, Context context) {
        // Only the text after the last '/' is used. For "a/b/c.jpg" that is "c.jpg"; a name with
        // no '/' gives lastIndexOf -1, so substring(0) keeps the whole name.
        String imageFile = name.substring(name.lastIndexOf("/") + 1);
        try {
            File custimImagesStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.folder_camera));
            if (!custimImagesStorage.exists()) {
                custimImagesStorage.mkdirs();
            }
            File file = new File(custimImagesStorage, imageFile);
            FileOutputStream outputStream = new FileOutputStream(file);
            images.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            String strImageFile = file.toString();

            // scanFile returns at once; SaveListener is called after the scan, not before this
            // method returns.
            MediaScannerConnection.scanFile(context, new String[]{strImageFile}, null, new SaveListener(file, realityId, context));

        } catch (IOException e) {
            e.fillInStackTrace();
        }

        // keep the app's media folder out of the gallery
        try {
            // This block runs even if saving the image failed. The buffer is never written to, so
            // .nomedia is created as an empty file in Android/data/<package>.
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            File file = Environment.getExternalStoragePublicDirectory("/Android/data");
            new File(file + "/" + context.getPackageName()).mkdirs();
            File imagesMediaFile = new File(file + "/" + context.getPackageName(), ".nomedia");
            FileOutputStream fos = new FileOutputStream(imagesMediaFile);
            fos.write(outstr.toByteArray());
            fos.close();
        } catch (IOException e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Same save as saveBitmapAndScan without the listener data or .nomedia step. It returns true
     * once the JPEG is written and the asynchronous scan is requested, and false on an
     * IOException.
     */
    public static boolean saveBitmapToPictures(Bitmap bitmap, String path, Context context) {
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        try {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.folder_camera));
            if (!externalStoragePublicDirectory.exists()) {
                externalStoragePublicDirectory.mkdirs();
            }
            File externalStoragePublicDirectory2 = new File(externalStoragePublicDirectory, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(externalStoragePublicDirectory2);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            String file = externalStoragePublicDirectory2.toString();

            MediaScannerConnection.scanFile(context, new String[]{file}, null, new ScanListener());
            return true;
        } catch (FileNotFoundException e) {
            e.fillInStackTrace();
        } catch (IOException e2) {
            e2.fillInStackTrace();
        }
        return false;
    }

    /**
     * Copies a File or FileDescriptor into <localPath>/<fileName> under the app's external files
     * and returns that path. The source must be one of those two types. IO failures are rethrown
     * as RuntimeException, unlike the save helpers above.
     */
    public static String saveStreamToFile(Object is, String localPath, String fileName, Context mContext) {
        String mPath;
        File dir = mContext.getExternalFilesDir("/".concat(localPath));
        if (dir == null) {
            dir = mContext.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(mContext.getExternalFilesDir("/" + localPath + "/"), String.valueOf(fileName));
        String mFilePath = file.getPath();
        mPath = mFilePath;
        InputStream inputStream;
        FileOutputStream outputStream;
        try {
            inputStream = is instanceof File ?
                    new FileInputStream((File) is) : is instanceof FileDescriptor ?
                    new FileInputStream((FileDescriptor) is) : null;
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; the loop also stops on a
            // 0-byte read.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
            outputStream.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return mPath;
    }

    /**
     * Returns the path of <folder>/<fileName> under the app's external files if it exists,
     * otherwise null. As a side effect it creates the folder's last level when missing.
     */
    public static String findExistingFile(Context context, String folder, String fileName) {
        File externalFilesDir = context.getExternalFilesDir("/".concat(folder));
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdir();
        }
        File file = new File(context.getExternalFilesDir("/" + folder + "/"), String.valueOf(fileName));
        if (file.exists()) {
            return file.getPath();
        }
        return null;
    }

    /**
     * Deletes the local copy of each chat's file. Null entries and null lists are skipped, and
     * every non-null entry must be a Chat or the cast fails.
     */
    public static void deleteChatFiles(List list, Context context) {
        File file;
        if (list != null) {
            for (int index = 0; index < list.size(); index++) {
                if (list.get(index) != null) {
                    Chat chat = (Chat) list.get(index);
                    // message type 6 keeps its file under audio, all others under photo
                    if (chat.getMessages_type() == 6) {
                        Context applicationContext = context;
                        // Only the name after the last '/' of the stored path is kept, so a chat
                        // whose path is "x/y/v.m4a" maps to audio/v.m4a under the app's external
                        // files.
                        file = new File(applicationContext.getExternalFilesDir("/audio/"), String.valueOf(chat.getFile_path().substring(chat.getFile_path().lastIndexOf("/") + 1)));
                    } else {
                        Context applicationContext2 = context;
                        file = new File(applicationContext2.getExternalFilesDir("/photo/"), String.valueOf(chat.getFile_path().substring(chat.getFile_path().lastIndexOf("/") + 1)));
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * Reads the "_data" column of the first row the content resolver returns for the uri. An empty
     * result or null cursor gives null.
     */
    public static String getDataColumn(VideoMain videoPlayerActivity, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = videoPlayerActivity.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sets slots fromIndex (inclusive) to toIndex (exclusive) to null; nothing changes when
     * fromIndex >= toIndex.
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        Checks.checkParameter(array, "<this>");
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * True only when the list has exactly length elements and each equals array[offset + i] by
     * Checks.areEqual. Example: offset 2, length 2 compares array[2], array[3] with list[0],
     * list[1].
     */
    public static final boolean regionMatches(Object[] array, int offset, int length, List list) {
        if (length != list.size()) {
            return false;
        }
        for (int index = 0; index < length; index++) {
            if (!Checks.areEqual(array[offset + index], list.get(index))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Formats length elements starting at offset as "[a, b, c]". For elements 1, collectionHolder
     * and 3 the result is "[1, (this Collection), 3]".
     */
    public static final String collectionToString(Object[] array, int offset, int length, CollectionHolder collectionHolder) {
        // The capacity is only an initial size guess (3 chars per element plus brackets); the
        // builder grows if needed.
        StringBuilder sb = new StringBuilder((length * 3) + 2);
        sb.append("[");
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object element = array[offset + index];
            if (element == collectionHolder) {
                sb.append("(this Collection)");
            } else {
                sb.append(element);
            }
        }
        sb.append("]");
        String result = sb.toString();
        Checks.checkExpression(result, "toString(...)");
        return result;
    }

    /**
     * clone copies the primitive values, so later changes to either array don't affect the other.
     */
    public static final float[] cloneFloatArray(float[] matrix) {
        Checks.checkParameter(matrix, "matrix");
        return (float[]) matrix.clone();
    }

    /**
     * Picks the smaller of the rounded height and width ratios, then increases it until the
     * decoded pixel count is at most twice the requested area. Example: 4000x3000 with a 800x600
     * request gives ratios 5 and 5. Then 12,000,000 / 25 = 480,000, which is within the 960,000
     * cap, so the result is 5.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            if (heightRatio >= widthRatio) {
                heightRatio = widthRatio;
            }
            inSampleSize = heightRatio;
        } else {
            // An image already within the requested size starts at 1, but the loop below can still
            // raise it.
            inSampleSize = 1;
        }
        // width * height is an int product before conversion to float.
        float totalPixels = width * height;
        float totalReqPixelsCap = reqWidth * reqHeight * 2;
        // grow the sample size until the decoded pixels fit in twice the requested area
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Uses R.id.item as the tag key, so the view's plain tag and tags under other keys are left
     * alone.
     */
    public static final void setViewTag(View view, ViewTag viewTag) {
        Checks.checkParameter(view, "<this>");
        view.setTag(R.id.item, viewTag);
    }

    /**
     * Resolves a nonzero resource id through PermissionChecker.getColorStateList first. It falls
     * back to styledAttributes.getColorStateList when the index has no value, the id is 0 or that
     * lookup returns null.
     */
    public static ColorStateList getColorStateList(Context context, StyledAttributes styledAttributes, int index) {
        int resourceId;
        ColorStateList colorStateList;
        TypedArray typedArray = (TypedArray) styledAttributes.source;
        return (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0 || (colorStateList = PermissionChecker.getColorStateList(context, resourceId)) == null) ? styledAttributes.getColorStateList(index) : colorStateList;
    }

    /**
     * Same lookup order as getColorStateList, reading directly from a TypedArray.
     */
    public static ColorStateList readColorStateList(Context context, TypedArray typedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        return (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0 || (colorStateList = PermissionChecker.getColorStateList(context, resourceId)) == null) ? typedArray.getColorStateList(index) : colorStateList;
    }

    /**
     * Resolves a resource id through ClipboardHelper.loadDrawable, falling back to
     * typedArray.getDrawable under the same three conditions.
     */
    public static Drawable readDrawable(Context context, TypedArray typedArray, int index) {
        int resourceId;
        Drawable drawable;
        return (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0 || (drawable = ClipboardHelper.loadDrawable(context, resourceId)) == null) ? typedArray.getDrawable(index) : drawable;
    }

    public abstract void onDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int x, int y);

    public abstract void onViewReleased(View view, float x, float y);

    public void onScrolled(int dx, int dy) {
    }

    /**
     * Returning 0 is the default for subclasses that don't override it.
     */
    public int getSwipeRange() {
        return 0;
    }

    public int getViewDragRange(View view) {
        return 0;
    }

    public abstract int clampViewPositionHorizontal(View view, int position);

    public abstract int clampViewPositionVertical(View view, int position);

    public abstract View getViewAt(int index);

    public void onViewAdded(View view, int index) {
    }

    public void onReset() {
    }

    public void onFinish() {
    }

    /**
     * Compares imgWidth/imgHeight against height/width and scales both image sides by one factor.
     * Example: an image of 200x100 with height 400 and width 300 gives 2.0 > 1.33. The scale is
     * 400/200 = 2, so the params become 400 wide and 200 high.
     */
    public static void fitImageInside(int imgWidth, int imgHeight, ImageView mImageView, float height, float width) {
        ViewGroup.LayoutParams l = mImageView.getLayoutParams();

        float scaleImg;

        float scaleWidth = (float) imgWidth / (float) imgHeight;
        float scaleHeight = height / width;
        // When the image ratio is larger, the height argument is divided by imgWidth, so that
        // argument sets the resulting width; otherwise width divided by imgHeight sets the
        // resulting height.
        if (scaleWidth > scaleHeight)
            scaleImg = height / (float) imgWidth;
        else
            scaleImg = width / (float) imgHeight;

        float heightI = imgHeight * scaleImg;
        float widthI = imgWidth * scaleImg;

        // Casting to int truncates, so 199.7 becomes 199.
        l.width = (int) widthI;
        l.height = (int) heightI;
        mImageView.setLayoutParams(l);
    }

    /**
     * Uses the same scale factor as fitImageInside but sets only the height. The width fills the
     * parent and FIT_XY stretches the bitmap to those bounds.
     */
    public static void fitImageXY(int imgWidth, int imgHeight, ImageView mImageView, float height, float width) {
        ViewGroup.LayoutParams l = mImageView.getLayoutParams();
        float heightI;
        float scaleImg;
        float scaleWidth = (float) imgWidth / (float) imgHeight;
        float scaleHeight = height / width;

        if (scaleWidth > scaleHeight)
            scaleImg = height / (float) imgWidth;
        else
            scaleImg = width / (float) imgHeight;

        heightI = imgHeight * scaleImg;

        l.width = ViewGroup.LayoutParams.MATCH_PARENT;
        l.height = (int) heightI;
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mImageView.setLayoutParams(l);
    }

    /**
     * The threshold is inclusive: a font scale of 1.3 counts as large, 1.15 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return (context.getResources().getConfiguration().fontScale >= 1.3F);
    }

    /**
     * Clamps {@code key} to the inclusive range {@code fromIndex}..{@code toIndex}.
     */
    public static int clamp(int key, int fromIndex, int toIndex) {
        // fromIndex is checked first, so if fromIndex > toIndex a key below fromIndex returns
        // fromIndex. Example: clamp(15, 0, 10) returns 10, clamp(-3, 0, 10) returns 0.
        if (key < fromIndex) {
            return fromIndex;
        }
        if (key > toIndex) {
            return toIndex;
        }
        return key;
    }

}
