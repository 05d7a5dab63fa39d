package app.media;

import viewtags.ViewTag;

import app.adapter.DispatchListener;

import clipboard.ClipboardHelper;

import checks.Checks;

import scanning.ScanListener;
import scanning.SaveListener;

import app.data.MediaCompletionListener;
import app.data.TopicSubscribeListener;

import app.chat.ui.ApiClient;

import app.messages.ImageTranscoder;

import app.callbacks.MultiCallback;

import compat.PermissionChecker;

import prefs.PrefsManager;

import util.FileUtils;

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

import audio.AudioPlayer;

import bitmaps.AnimatedDecoder;
import bitmaps.BitmapEncoder;
import bitmaps.ByteBufferDecoder;
import bitmaps.Downsampler;
import bitmaps.DrawableDecoder;
import bitmaps.ExifHeaderParser;
import bitmaps.FrameDecoder;
import bitmaps.HeaderParser;
import bitmaps.IdentityDecoder;
import bitmaps.VectorBitmapDecoder;

import collections.CollectionHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Registry;
import com.google.firebase.messaging.FirebaseMessaging;

import constants.ConstantFactory;

import decoding.Decoder;

import drawables.ResourceImageLoader;
import drawables.StreamFetcher;

import experiments.ExperimentSet;

import gif.AnimatedGif;
import gif.GifBufferDecoder;
import gif.GifLoader;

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

import loaders.AssetLoader;
import loaders.ByteLoader;
import loaders.ContentLoader;
import loaders.ContextLoader;
import loaders.LoaderFactory;
import loaders.LoaderWrapper;
import loaders.ModelKey;
import loaders.ResourceLoader;
import loaders.StringLoader;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Temp.VideoMain;
import prisavan.msgatiplus.User_Section.Database.Models.Chat;

import notify.Notifier;

import parsers.ParserList;

import pool.BitmapPool;

import resource.ResourceDecoder;

import stores.MediaStoreLoader;
import stores.UrlLoader;

import transcode.BytesTranscoder;

import transcoders.DrawableTranscoder;

import wrappers.DrawableWrapper;

/**
 * Mixes static file, preference and image helpers with the Glide module hooks and abstract
 * view-drag callbacks that subclasses implement.
 */
public abstract class MediaUtils {
    public abstract boolean canScroll();

    public abstract boolean tryCaptureView(View view, int id);

    public static void exportPreferences(File exportFile, FragmentActivity activity) {
        if (activity != null) {
            ObjectOutputStream objectOutputStream = null;
            try {
                objectOutputStream = new ObjectOutputStream(new FileOutputStream(exportFile));
                // The stream holds the whole getAll() map of the private "data" preferences;
                // importPreferences reads back exactly this layout, so both sides must change
                // together.
                objectOutputStream.writeObject(activity.getSharedPreferences("data", 0).getAll());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (objectOutputStream != null) {
                    try {
                        // Flush before close so buffered object data reaches the file even when
                        // writeObject threw partway.
                        objectOutputStream.flush();
                        objectOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void importPreferences(File importFile, FragmentActivity activity) {
        if (activity != null) {
            ObjectInputStream objectInputStream = null;
            try {
                objectInputStream = new ObjectInputStream(new FileInputStream(importFile)) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        // Only the class names accepted by isPreferenceValueClass can be
                        // deserialized; any other class in the stream throws
                        // InvalidClassException, which the IOException branch below catches, so
                        // nothing is written.
                        if (!isPreferenceValueClass(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "Unexpected type in preferences file");
                        }
                        return super.resolveClass(desc);
                    }
                };
                SharedPreferences.Editor edit = activity.getSharedPreferences("data", 0).edit();
                // clear() only takes effect at commit, so a failure while reading or iterating
                // leaves the stored preferences as they were.
                edit.clear();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) objectInputStream.readObject()).entrySet()) {
                    Object value = entry.getValue();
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
                    }
                }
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

    private static boolean isPreferenceValueClass(String name) {
        // Number has to be allowed because deserializing a Boolean-free numeric value such as
        // Integer, Float or Long also resolves its superclass descriptor, java.lang.Number.
        // HashMap is the container written by exportPreferences, and HashSet is accepted for
        // string-set values.
        return "java.util.HashMap".equals(name)
                || "java.util.HashSet".equals(name)
                || "java.lang.String".equals(name)
                || "java.lang.Boolean".equals(name)
                || "java.lang.Float".equals(name)
                || "java.lang.Integer".equals(name)
                || "java.lang.Long".equals(name)
                || "java.lang.Number".equals(name);
    }

    public static String getDocumentsFilePath(Context context) {
        File dir = context.getExternalFilesDir("/" + Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The name is the current time in milliseconds plus ".jpg", so two calls within the same
        // millisecond return the same path.
        return new File(context.getExternalFilesDir("/" + Environment.DIRECTORY_DOCUMENTS + "/"), String.valueOf(System.currentTimeMillis() + ".jpg")).getPath();
    }

    /**
     * A non-null phone stores a false topic flag, registers the phone with Notifier and subscribes
     * to the main topic; the second topic is added only when the "alabrag_noti" preference is
     * exactly 1. With a null phone only the other call chain runs.
     */
    public static void subscribeNotifications(Context context, String userPhone) {
        if (userPhone != null) {
            SharedPreferences sf_all = context.getSharedPreferences("all", 0);
            sf_all.edit().putBoolean("topic_msgatiplus", false).apply();

            Notifier.register(context.getApplicationContext(), userPhone);

            FirebaseMessaging.c().h("msgatiplus").b(new TopicSubscribeListener(sf_all, 7, context));

            if (sf_all.getInt("alabrag_noti", 0) == 1) {
                FirebaseMessaging.c().h("alabrag").b(new PrefsManager(24));
            }
        } else {
            FirebaseMessaging.c().e().b(new DispatchListener(13, context));
        }
    }

    public static void saveBitmapAndScan(Bitmap images, String name, String realityId, Context context) {
        // Only the last path segment of name is used, so a name without a slash is used whole, and
        // an existing picture with that name is overwritten.
        String imageFile = name.substring(name.lastIndexOf("/") + 1);
        try {
            File custimImagesStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.folder_camera));
            if (!custimImagesStorage.exists()) {
                custimImagesStorage.mkdirs();
            }
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.folder_camera) + "/" + imageFile);
            FileOutputStream outputStream = new FileOutputStream(file);
            // Quality 100 applies the least JPEG compression; the callback gets the written file
            // and realityId once the media scanner finishes.
            images.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            String strImageFile = file.toString();

            MediaScannerConnection.scanFile(context, new String[]{strImageFile}, null, new SaveListener(file, realityId, context));

        } catch (IOException e) {
            e.fillInStackTrace();
        }

        // keep the app's media folder out of the gallery
        try {
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            File file = Environment.getExternalStoragePublicDirectory("/Android/data");
            new File(file + "/" + context.getPackageName()).mkdirs();
            File imagesMediaFile = new File(file + "/" + context.getPackageName(), ".nomedia");
            FileOutputStream fos = new FileOutputStream(imagesMediaFile);
            fos.write(outstr.toByteArray());
        } catch (IOException e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Returns true as soon as the scan is requested, before the scanner finishes; any IO failure
     * returns false.
     */
    public static boolean saveBitmapToPictures(Bitmap bitmap, String path, Context context) {
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        try {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.folder_camera));
            if (!externalStoragePublicDirectory.exists()) {
                externalStoragePublicDirectory.mkdirs();
            }
            File externalStoragePublicDirectory2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.folder_camera) + "/" + fileName);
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
     * is must be a File or a FileDescriptor; any other type leaves the input stream null and the
     * read below fails. IO failures are rethrown unchecked, while the other file helpers in this
     * class swallow them. An existing file with the same name is overwritten.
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
            // FileInputStream returns -1 at end of stream, which ends the copy; a zero-length read
            // would end it as well.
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
     * Returns null when the file is absent; the folder is created as a side effect either way.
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
     * Every non-null element must be a Chat; null entries are skipped, and only the last segment
     * of each file path is used to locate the file.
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
     * Returns null when the query gives no cursor or no rows; the cursor is closed on every path.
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
     * fromIndex is inclusive and toIndex exclusive; nothing changes when fromIndex is not below
     * toIndex.
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        Checks.checkParameter(array, "<this>");
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    /**
     * A length mismatch returns false before any element is read; otherwise array must hold offset
     * + length elements.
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
     * The capacity guess assumes about three characters per element. An element that is the holder
     * itself prints as a marker, so a collection that contains itself does not recurse, e.g. ["a",
     * holder] gives "[a, (this Collection)]".
     */
    public static final String collectionToString(Object[] array, int offset, int length, CollectionHolder collectionHolder) {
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

    public static final float[] cloneFloatArray(float[] matrix) {
        Checks.checkParameter(matrix, "matrix");
        // clone() gives a new array of the same length, so writes to the result never touch
        // matrix.
        return (float[]) matrix.clone();
    }

    /**
     * options must already hold outWidth and outHeight from a bounds-only decode, and reqWidth and
     * reqHeight must be positive. The start value is the smaller rounded ratio, so one side stays
     * at least the requested size. Example: a 4000x3000 source at 1000x1000 gives ratios 3 and 4,
     * so 3; 12,000,000 / 9 is about 1,333,333, under the 2,000,000 cap, so 3 is returned. The
     * result is not limited to powers of two.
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
            inSampleSize = 1;
        }
        float totalPixels = width * height;
        float totalReqPixelsCap = reqWidth * reqHeight * 2;
        // grow the sample size until the decoded pixels fit in twice the requested area
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    public static final void setViewTag(View view, ViewTag viewTag) {
        Checks.checkParameter(view, "<this>");
        // Stored under the R.id.item key, so it does not replace the view's plain tag.
        view.setTag(R.id.item, viewTag);
    }

    /**
     * Empty by default; subclasses override it to adjust the builder.
     */
    public void configureBuilder(Context context, GlideBuilder glideBuilder) {
    }

    /**
     * Called last by buildGlideRegistry; empty by default.
     */
    public void onRegisterComponents(Context context, Glide glide, Registry registry) {
    }

    /**
     * Glide tries entries registered for the same model and data pair in the order they were
     * appended, so moving an append changes which loader or decoder is preferred.
     */
    public static Registry buildGlideRegistry(Glide glideEntry, List list, MediaUtils appGlideModule) {
        BitmapPool bitmapPool = glideEntry.bitmapPool;
        GlideContext glideRequests = glideEntry.glideContext;
        Context context = glideRequests.getApplicationContext();
        ExperimentSet registry = glideRequests.experiments;
        Registry registry2 = new Registry();
        HeaderParser defaultParser = new HeaderParser();
        ParserList lock = registry2.imageHeaderParserRegistry;
        // The parser list is shared by the registry, so it is only changed while holding its lock.
        synchronized (lock) {
            ((ArrayList) lock.list).add(defaultParser);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 27) {
            registry2.register(new ExifHeaderParser());
        }
        Resources resources = context.getResources();
        ArrayList imageHeaderParsers = registry2.getImageHeaderParsers();
        GifBufferDecoder gifDrawableByteBufferDecoder = new GifBufferDecoder(context, imageHeaderParsers, bitmapPool, glideEntry.arrayPool);
        ByteBufferDecoder byteBuffer = new ByteBufferDecoder(bitmapPool, new Decoder(3));
        Downsampler downsampler = new Downsampler(registry2.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, glideEntry.arrayPool);
        ResourceDecoder byteBufferBitmapDecoder;
        ResourceDecoder streamBitmapDecoder;
        // ByteBuffer and InputStream bitmaps go through the Downsampler unless the device is on
        // API 28 or later and the experiment set contains that class key.
        if (sdkInt < 28 || !((Map) registry.map).containsKey(com.bumptech.glide.d_2.class)) {
            byteBufferBitmapDecoder = new FrameDecoder(downsampler, 0);
            streamBitmapDecoder = new DrawableDecoder(downsampler, 2, glideEntry.arrayPool);
        } else {
            byteBufferBitmapDecoder = new AnimatedDecoder(0);
            streamBitmapDecoder = new AnimatedDecoder(1);
        }
        if (sdkInt >= 28) {
            // These animated-drawable decoders exist only on API 28 and later, and being appended
            // before any other Drawable decoder they are tried first.
            registry2.append("Animation", InputStream.class, Drawable.class, new StreamFetcher(new AudioPlayer(imageHeaderParsers, 9, glideEntry.arrayPool), 1));
            registry2.append("Animation", ByteBuffer.class, Drawable.class, new StreamFetcher(new AudioPlayer(imageHeaderParsers, 9, glideEntry.arrayPool), 0));
        }
        ResourceImageLoader resourceUriLoader = new ResourceImageLoader(context);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(glideEntry.arrayPool);
        MultiCallback multiCallback = new MultiCallback(20, (byte) 0);
        BytesTranscoder decoder = new BytesTranscoder(1);
        registry2.append(ByteBuffer.class, new ByteLoader(2));
        registry2.append(InputStream.class, new ApiClient(15, glideEntry.arrayPool));
        registry2.append("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        registry2.append("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        // The ParcelFileDescriptor frame decoder is skipped when running under Robolectric, whose
        // build fingerprint is the plain string checked here.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry2.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new FrameDecoder(downsampler, 1));
        }
        registry2.append("Bitmap", AssetFileDescriptor.class, Bitmap.class, new ByteBufferDecoder(bitmapPool, new ConstantFactory(2)));
        registry2.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, byteBuffer);
        Class<Bitmap> bitmapClazz = Bitmap.class;
        registry2.append(bitmapClazz, bitmapClazz, LoaderFactory.IDENTITY);
        registry2.append("Bitmap", Bitmap.class, Bitmap.class, new IdentityDecoder(0));
        registry2.append(Bitmap.class, bitmapEncoder);
        registry2.append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new DrawableDecoder(resources, byteBufferBitmapDecoder));
        registry2.append("BitmapDrawable", InputStream.class, BitmapDrawable.class, new DrawableDecoder(resources, streamBitmapDecoder));
        registry2.append("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new DrawableDecoder(resources, byteBuffer));
        registry2.append(BitmapDrawable.class, new MediaCompletionListener(bitmapPool, bitmapEncoder, false));
        registry2.append("Animation", InputStream.class, AnimatedGif.class, new GifLoader(imageHeaderParsers, gifDrawableByteBufferDecoder, glideEntry.arrayPool));
        registry2.append("Animation", ByteBuffer.class, AnimatedGif.class, gifDrawableByteBufferDecoder);
        registry2.append(AnimatedGif.class, new Decoder(13));
        registry2.append(DrawableWrapper.class, DrawableWrapper.class, LoaderFactory.IDENTITY);
        registry2.append("Bitmap", DrawableWrapper.class, Bitmap.class, new VectorBitmapDecoder(bitmapPool));
        registry2.append("legacy_append", Uri.class, Drawable.class, resourceUriLoader);
        registry2.append("legacy_append", Uri.class, Bitmap.class, new DrawableDecoder(resourceUriLoader, 1, bitmapPool));
        registry2.register(new com.bumptech.glide.load.data.h_2(2));
        registry2.append(File.class, ByteBuffer.class, new LoaderFactory(3));
        registry2.append(File.class, InputStream.class, new LoaderWrapper(new ByteLoader(5)));
        registry2.append("legacy_append", File.class, File.class, new IdentityDecoder(2));
        registry2.append(File.class, ParcelFileDescriptor.class, new LoaderWrapper(new ByteLoader(4)));
        registry2.append(File.class, File.class, LoaderFactory.IDENTITY);
        registry2.register(new com.bumptech.glide.load.data.m_2(glideEntry.arrayPool));
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry2.register(new com.bumptech.glide.load.data.h_2(1));
        }
        ContextLoader resourceLoaderStreamFactory = new ContextLoader(context, 2);
        ContextLoader resourceLoaderUriStreamFactory = new ContextLoader(context, 0);
        ContextLoader resourceLoaderFileDescriptorFactory = new ContextLoader(context, 1);
        Class<Integer> integerClazz = int.class;
        // Resource ids can arrive as the primitive int class or as boxed Integer, so every Integer
        // registration is made for both.
        registry2.append(integerClazz, InputStream.class, resourceLoaderStreamFactory);
        registry2.append(Integer.class, InputStream.class, resourceLoaderStreamFactory);
        registry2.append(integerClazz, AssetFileDescriptor.class, resourceLoaderUriStreamFactory);
        registry2.append(Integer.class, AssetFileDescriptor.class, resourceLoaderUriStreamFactory);
        registry2.append(integerClazz, Drawable.class, resourceLoaderFileDescriptorFactory);
        registry2.append(Integer.class, Drawable.class, resourceLoaderFileDescriptorFactory);
        registry2.append(Uri.class, InputStream.class, new ContextLoader(context, 5));
        registry2.append(Uri.class, AssetFileDescriptor.class, new ContextLoader(context, 4));
        ResourceLoader resourceIntegerFactoryStream = new ResourceLoader(resources, 2);
        ResourceLoader resourceUriFactoryAssetFileDescriptor = new ResourceLoader(resources, 0);
        ResourceLoader resourceUriFactoryFileDescriptor = new ResourceLoader(resources, 1);
        registry2.append(Integer.class, Uri.class, resourceIntegerFactoryStream);
        registry2.append(integerClazz, Uri.class, resourceIntegerFactoryStream);
        registry2.append(Integer.class, AssetFileDescriptor.class, resourceUriFactoryAssetFileDescriptor);
        registry2.append(integerClazz, AssetFileDescriptor.class, resourceUriFactoryAssetFileDescriptor);
        registry2.append(Integer.class, InputStream.class, resourceUriFactoryFileDescriptor);
        registry2.append(integerClazz, InputStream.class, resourceUriFactoryFileDescriptor);
        registry2.append(String.class, InputStream.class, new StringLoader(0));
        registry2.append(Uri.class, InputStream.class, new StringLoader(0));
        registry2.append(String.class, InputStream.class, new LoaderFactory(6));
        registry2.append(String.class, ParcelFileDescriptor.class, new LoaderFactory(5));
        registry2.append(String.class, AssetFileDescriptor.class, new LoaderFactory(4));
        registry2.append(Uri.class, InputStream.class, new AssetLoader(context.getAssets(), 1));
        registry2.append(Uri.class, AssetFileDescriptor.class, new AssetLoader(context.getAssets(), 0));
        registry2.append(Uri.class, InputStream.class, new ContextLoader(context, 6));
        registry2.append(Uri.class, InputStream.class, new ContextLoader(context, 7));
        // MediaStore-specific loaders are only added on API 29 and later.
        if (sdkInt >= 29) {
            registry2.append(Uri.class, InputStream.class, new MediaStoreLoader(context, InputStream.class));
            registry2.append(Uri.class, ParcelFileDescriptor.class, new MediaStoreLoader(context, ParcelFileDescriptor.class));
        }
        ContentResolver contentResolver = context.getContentResolver();
        registry2.append(Uri.class, InputStream.class, new ContentLoader(contentResolver, 2));
        registry2.append(Uri.class, ParcelFileDescriptor.class, new ContentLoader(contentResolver, 1));
        registry2.append(Uri.class, AssetFileDescriptor.class, new ContentLoader(contentResolver, 0));
        registry2.append(Uri.class, InputStream.class, new LoaderFactory(7));
        registry2.append(URL.class, InputStream.class, new UrlLoader());
        registry2.append(Uri.class, File.class, new ContextLoader(context, 3));
        registry2.append(ModelKey.class, InputStream.class, new StringLoader(1));
        Class<ByteBuffer> byteBufferClass = ByteBuffer.class;
        registry2.append(byte[].class, byteBufferClass, new LoaderFactory(1));
        registry2.append(byte[].class, InputStream.class, new LoaderFactory(2));
        registry2.append(Uri.class, Uri.class, LoaderFactory.IDENTITY);
        registry2.append(Drawable.class, Drawable.class, LoaderFactory.IDENTITY);
        registry2.append("legacy_append", Drawable.class, Drawable.class, new IdentityDecoder(1));
        registry2.register(Bitmap.class, BitmapDrawable.class, new DrawableTranscoder(resources, 1));
        registry2.register(Bitmap.class, byte[].class, multiCallback);
        registry2.register(Drawable.class, byte[].class, new ImageTranscoder(bitmapPool, multiCallback, decoder, 26));
        registry2.register(AnimatedGif.class, byte[].class, decoder);
        ByteBufferDecoder streamByteBufferBitmapDecoder = new ByteBufferDecoder(bitmapPool, new Decoder(2));
        registry2.append("legacy_append", byteBufferClass, bitmapClazz, streamByteBufferBitmapDecoder);
        registry2.append("legacy_append", ByteBuffer.class, BitmapDrawable.class, new DrawableDecoder(resources, streamByteBufferBitmapDecoder));
        // any module passed in the list is rejected
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw FileUtils.unexpectedElement(it);
        }
        if (appGlideModule != null) {
            // The app module runs after every default registration, so it sees the complete
            // registry and can add to or replace those entries.
            appGlideModule.onRegisterComponents(context, glideEntry, registry2);
        }
        return registry2;
    }

    /**
     * A nonzero resource id is resolved through PermissionChecker first; a missing attribute, a
     * zero id or a null lookup falls back to the styled attributes' own value.
     */
    public static ColorStateList getColorStateList(Context context, ImageTranscoder styledAttributes, int index) {
        int resourceId;
        ColorStateList colorStateList;
        TypedArray typedArray = (TypedArray) styledAttributes.source;
        return (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0 || (colorStateList = PermissionChecker.getColorStateList(context, resourceId)) == null) ? styledAttributes.getColorStateList(index) : colorStateList;
    }

    public static ColorStateList readColorStateList(Context context, TypedArray typedArray, int index) {
        int resourceId;
        ColorStateList colorStateList;
        return (!typedArray.hasValue(index) || (resourceId = typedArray.getResourceId(index, 0)) == 0 || (colorStateList = PermissionChecker.getColorStateList(context, resourceId)) == null) ? typedArray.getColorStateList(index) : colorStateList;
    }

    /**
     * Same fallback order as readColorStateList, but resolving a Drawable through ClipboardHelper.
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
     * Defaults of 0 mean no drag range unless a subclass overrides them.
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
     * Note that height comes before width in the parameters. Example: a 200x100 image with height
     * 400 and width 300 has ratios 2 and about 1.33, so the scale is 400 / 200 = 2 and the view
     * becomes 400 wide and 200 high.
     */
    public static void fitImageInside(int imgWidth, int imgHeight, ImageView mImageView, float height, float width) {
        ViewGroup.LayoutParams l = mImageView.getLayoutParams();

        float scaleImg;

        float scaleWidth = (float) imgWidth / (float) imgHeight;
        float scaleHeight = height / width;
        if (scaleWidth > scaleHeight)
            scaleImg = height / (float) imgWidth;
        else
            scaleImg = width / (float) imgHeight;

        float heightI = imgHeight * scaleImg;
        float widthI = imgWidth * scaleImg;

        l.width = (int) widthI;
        l.height = (int) heightI;
        mImageView.setLayoutParams(l);
    }

    /**
     * The width always matches the parent and only the height is computed, with the same scale
     * choice as fitImageInside; FIT_XY then stretches the bitmap to fill those bounds.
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

    public static boolean isLargeFontScale(Context context) {
        // 1.3 itself counts as large.
        return (context.getResources().getConfiguration().fontScale >= 1.3F);
    }

    /**
     * Clamps {@code key} to the inclusive range {@code fromIndex}..{@code toIndex}.
     */
    public static int clamp(int key, int fromIndex, int toIndex) {
        // When fromIndex exceeds toIndex, the lower check wins first; e.g. clamp(5, 10, 0) returns
        // 10 and clamp(12, 0, 10) returns 10.
        if (key < fromIndex) {
            return fromIndex;
        }
        if (key > toIndex) {
            return toIndex;
        }
        return key;
    }

}
