/*
 * Prepares one video upload for the worker's request: it reads the source video's width, height,
 * duration and byte size, shortens any video over 30 seconds to a 30-second clip, then either
 * hands a short, low-bitrate video to MediaUtils to copy under the output file name, or builds an
 * H.264 strategy and submits a transcode job. Completion is signalled through a CountDownLatch and
 * a boolean holder, both also given to the transcode listener, and d() returns that holder's
 * value. The capped duration is written both to preferences and to the request, and the job's
 * future is stored on the worker. a() makes a fresh instance bound to the same worker, and h()
 * starts its body.
 */
package app.media.upload;

import H5.h_2;

import N5.p_2;

import O5.m_2;
import O5.n_2;

import X5.r_2;

import Y2.H0_2;
import Y2.AdServiceClient;

import prefs.PrefsManager;

import r4.ByteArrayPool;

import app.media.MediaUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import prisavan.msgatiplus.Web_Service_Folder.My_Worker.VideoTranscodeUploadWorker;

public final class TranscodeUploadCoroutine extends h_2 implements p_2 {
    public final VideoTranscodeUploadWorker worker;

    public TranscodeUploadCoroutine(VideoTranscodeUploadWorker worker, F5.d_2 completion) {
        super(2, completion);
        this.worker = worker;
    }

    @Override
    public final F5.d_2 a(F5.d_2 completion, Object value) {
        return new TranscodeUploadCoroutine(this.worker, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        // a() ignores the scope value, so the new instance differs from this one only in its
        // completion.
        Object coroutine = this.a((F5.d_2) completion, (r_2) scope);
        // The body is started with j.a as the resumed value; d() never reads its argument.
        return ((TranscodeUploadCoroutine) coroutine).d(C5.j.a);
    }

    @Override
    public final Object d(Object result) {
        try {
            m_2 transcodeSucceeded = new m_2();
            // A count of one, released by whichever path finishes the work; d() waits on it only
            // when a transcode job has been submitted.
            CountDownLatch input = new CountDownLatch(1);
            Uri srcMediaUri = Uri.parse(this.worker.uploadInfo.videoUri);
            Context oContext = this.worker.getApplicationContext();
            File externalFilesDir = oContext.getExternalFilesDir("/" + "cash");
            // When external storage gives no directory, the internal files directory is used
            // instead.
            if (externalFilesDir == null) externalFilesDir = oContext.getFilesDir();
            if (!externalFilesDir.exists()) externalFilesDir.mkdir();

            String realOutPath = this.worker.uploadInfo.videoPathInPhone;

            var outFileForFinalFile = new File(realOutPath);
            // A leftover file at the target path is removed first so the new output starts fresh;
            // the result of delete() is ignored.
            if (outFileForFinalFile.exists()) outFileForFinalFile.delete();

            // Built from the URI string, not a filesystem path. For a content URI no such file
            // exists and length() gives 0, so the size queried from the resolver is used instead.
            File sourceFile = new File(this.worker.uploadInfo.videoUri);
            String str;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            int originalWidth;
            int originalHeight;
            long timeTakenInMillisec;
            long queriedSize = 0;
            try {
            // If the URI cannot be opened this throws, the finally block still releases the
            // retriever, and the error leaves through sneakyThrow.
            retriever.setDataSource(oContext.getApplicationContext(), srcMediaUri);
            String retrieverData = retriever.extractMetadata(18);
            // A missing metadata value falls back to 0; a value that is not numeric throws
            // NumberFormatException.
            if (retrieverData != null) {
                originalWidth = Integer.parseInt(retrieverData);
            } else {
                originalWidth = 0;
            }
            retrieverData = retriever.extractMetadata(19);
            if (retrieverData != null) {
                originalHeight = Integer.parseInt(retrieverData);
            } else {
                originalHeight = 0;
            }
            // The duration is read in milliseconds and truncated to whole seconds below, so 30 999
            // ms becomes 30 s and does not count as long.
            retrieverData = retriever.extractMetadata(9);
            if (retrieverData != null) {
                timeTakenInMillisec = Long.parseLong(retrieverData);
            } else {
                timeTakenInMillisec = 0;
            }
            ContentResolver contentResolver = oContext.getApplicationContext().getContentResolver();
            str = "_size";
            Cursor cursor = contentResolver.query(
                    srcMediaUri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int sizeIndex = cursor.getColumnIndex(str);
                        if (!cursor.isNull(sizeIndex))
                            queriedSize = cursor.getLong(sizeIndex);
                    }
                } catch (Throwable sizeError) {
                    // On failure the cursor and the error go to a helper before the rethrow, so
                    // the plain close below runs only on success.
                    B7.b_2.f(cursor, sizeError);
                    throw sizeError;
                }
                cursor.close();
            }
            } finally {
                retriever.release();
            }
            // The resolver's size is preferred; when it is zero or missing, length() is used,
            // which gives 0 for a content URI, and a size of 0 makes the bitrate check below
            // false.
            long originalMediaSizeInBytes = queriedSize > 0 ? queriedSize : sourceFile.length();
            String outPath = outFileForFinalFile.getPath();
            B6.g_2 videoDataSource = new B6.g_2(oContext, srcMediaUri);
            Object transcodeDataSource = videoDataSource;
            long originalMediaDuration = TimeUnit.MILLISECONDS.toSeconds(timeTakenInMillisec);
            n_2 originalDurationRef = new n_2();
            // The duration is placed in a holder so the listener receives it; the holder is
            // converted to milliseconds further down.
            originalDurationRef.I = originalMediaDuration;
            // High bitrate means more than 100 kB per second, using integer division: a 12 000
            // 000-byte, 60-second video gives 12 000 > 6 000, which is true. With a duration of 0,
            // any file of at least 1000 bytes counts as high.
            boolean isHighBitrate = originalMediaSizeInBytes / 1000 > 100 * originalMediaDuration;
            boolean isLongDurationVideo = false;
            if (originalMediaDuration > 30) {
                isLongDurationVideo = true;
            }
            long durationInSec = originalMediaDuration;
            if (isLongDurationVideo) {
                // Long videos are clipped to 30 seconds before transcoding
                if (!videoDataSource.i)
                    videoDataSource.a();
                // The clip starts 30 000 000 below the value b() returns, and the recorded length
                // below is capped at 30 seconds to match.
                long startTime = videoDataSource.b() - 30000000L;
                B6.f_2 clippedVideoDataSource = new B6.f_2(videoDataSource, startTime);
                transcodeDataSource = new B6.b_2(clippedVideoDataSource);
                durationInSec = 30;
            }
            // The capped length goes here while the holder keeps the uncapped one, both in
            // milliseconds: a 45 s video stores 30000 here and 45000 in the holder.
            long durationInMillis = durationInSec * 1000;
            originalDurationRef.I *= 1000;

            // The capped duration is saved under the work id and copied into the request, so later
            // steps see the clip length rather than the source length.
            PrefsManager.getInstance(oContext).putString(this.worker.uploadInfo.workId, String.valueOf(durationInMillis));
            this.worker.uploadInfo.secondsTag = String.valueOf(durationInMillis);
            C6.c_2 targetResolution = null;
            // && binds tighter than ||, so the scaling branch is skipped for any video that is not
            // high bitrate or fits within 720x480. A high-bitrate 1920x1080 video is scaled, while
            // a high-bitrate 640x480 video is not.
            if (!isHighBitrate || originalWidth <= 720 && originalHeight <= 480) {
                // Long videos are still re-encoded here, because only the transcode path writes
                // out the clipped source.
                if (isLongDurationVideo) {
                    int som = 720 * 480;
                    // The bitrate is fixed on this path: 720*480*30*0.1 = 1 036 800, and half of
                    // that, 518 400, goes into the builder.
                    int videoBitrate = Math.round(som * 30.0f * 0.1f);
                    z6.a_2 trackStrategy = new z6.a_2();
                    z6.b_2 videoStrategy = new z6.b_2();
                    videoStrategy.a.add(trackStrategy);
                    C6.b_2 strategyBuilder = new C6.b_2();
                    strategyBuilder.a = videoStrategy;
                    strategyBuilder.c = 30;
                    strategyBuilder.b = videoBitrate / 2;
                    strategyBuilder.d = 3.0f;
                    strategyBuilder.e = "video/avc";
                    targetResolution = new C6.c_2(strategyBuilder);
                } else {
                    // Short video without a high bitrate: copied as is, no transcoding
                    File sourceMediaFile = new File(srcMediaUri.getPath());
                    if (sourceMediaFile.exists()) {
                        // The output name is the text after the last '/', so a/b/clip.mp4 gives
                        // clip.mp4; with no '/', lastIndexOf returns -1 and the whole string is
                        // used.
                        String fileName = realOutPath.substring(realOutPath.lastIndexOf("/") + 1);
                        MediaUtils.saveStreamToFile(sourceMediaFile, "cash", fileName, oContext);
                        transcodeSucceeded.I = true;
                        // The latch is released here but never awaited, since targetResolution
                        // stays null on this path.
                        input.countDown();
                    } else {
                        ContentResolver resolver = oContext.getContentResolver();
                        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(srcMediaUri, "r")) {
                            // If no descriptor comes back, nothing is copied, the latch is left
                            // untouched and d() returns the holder's current value.
                            if (descriptor != null && descriptor.getFileDescriptor() != null) {
                                FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                                String fileName = realOutPath.substring(realOutPath.lastIndexOf("/") + 1);
                                MediaUtils.saveStreamToFile(fileDescriptor, "cash", fileName, oContext);
                                transcodeSucceeded.I = true;
                                input.countDown();
                            }
                        } catch (IOException copyError) {
                            Log.e("here_crash", "Custom Crash Log:", copyError);
                            transcodeSucceeded.I = false;
                            input.countDown();
                            copyError.fillInStackTrace();
                        }
                    }
                }
            } else {
                float originalWidthHeightRatio = (float) originalWidth / originalHeight;
                float ratio;
                // A width-to-height ratio above 2/3 scales the width to 480, otherwise the height
                // is scaled to 720. For example, 1920x1080 gives a ratio of 0.25 and 480x270,
                // while 1080x1920 gives 0.375 and 405x720.
                if (originalWidthHeightRatio > 0.66666667f) {
                    ratio = (float) 480 / (float) originalWidth;
                } else {
                    ratio = (float) 720 / (float) originalHeight;
                }
                int newWidth = (int) (originalWidth * ratio);
                int newHeight = (int) (originalHeight * ratio);
                int MAXIMUM_FRAME_RATE = 30;
                int newVideoBitrate = newWidth * newHeight;
                float scaleFactor = 0.1f;
                // For 480x270 this is 480*270*30*0.1 = 388 800, and half of that, 194 400, goes
                // into the builder.
                int mediumVideoBitrate = Math.round(newVideoBitrate * MAXIMUM_FRAME_RATE * scaleFactor);
                z6.a_2 minimumVideoStrategy = new z6.a_2();
                z6.b_2 videoStrategy3 = new z6.b_2();
                videoStrategy3.a.add(minimumVideoStrategy);
                C6.b_2 strategyBuilder = new C6.b_2();
                strategyBuilder.a = videoStrategy3;
                strategyBuilder.c = MAXIMUM_FRAME_RATE;
                strategyBuilder.b = mediumVideoBitrate / 2;
                strategyBuilder.d = 3.0f;
                strategyBuilder.e = "video/avc";
                targetResolution = new C6.c_2(strategyBuilder);
            }
            // Only the two encoding paths set targetResolution; the copy path goes straight to the
            // return.
            if (targetResolution != null) {
                ArrayList primarySources = new ArrayList<>();
                ArrayList secondarySources = new ArrayList<>();
                A6.b_2 outputSink = new A6.b_2(outPath);
                // The same source, clipped when long, goes into both lists, so the empty check
                // below cannot fire here.
                primarySources.add(transcodeDataSource);
                secondarySources.add(transcodeDataSource);
                AdServiceClient transcodeListener = new AdServiceClient(this.worker, transcodeSucceeded, input, originalDurationRef, srcMediaUri, oContext, 6);
                if (primarySources.isEmpty() && secondarySources.isEmpty()) {
                    throw new IllegalStateException("we need at least one data source");
                }
                Looper looper = Looper.myLooper();
                // The handler runs on the current thread's looper if the thread has one, and on
                // the main looper otherwise.
                Looper handlerLooper = looper == null ? Looper.getMainLooper() : looper;
                Handler handler = new Handler(handlerLooper);
                C6.a_2 audioStrategy = new C6.a_2();
                PrefsManager prefsManager = new PrefsManager(11);
                E6.a_2 defaultOption = new E6.a_2();
                ByteArrayPool byteArrayPool = new ByteArrayPool(5);
                k5.a_2 limitOption = new k5.a_2(20);
                H0_2 transcodeOptions = new H0_2();
                transcodeOptions.j = transcodeListener;
                transcodeOptions.c = primarySources;
                transcodeOptions.b = secondarySources;
                transcodeOptions.a = outputSink;
                transcodeOptions.k = handler;
                transcodeOptions.d = audioStrategy;
                transcodeOptions.e = targetResolution;
                transcodeOptions.f = prefsManager;
                transcodeOptions.g = defaultOption;
                transcodeOptions.h = byteArrayPool;
                transcodeOptions.i = limitOption;
                // All option fields are filled before the job is submitted, and the returned
                // future is kept on the worker.
                this.worker.transcodeFuture = w6.c_2.a.submit(new N1.h_2(8, transcodeOptions));
                // On this path only the listener holds the latch, so d() returns only after the
                // listener counts it down; the wait has no timeout.
                input.await();
            }
            return transcodeSucceeded.I;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at run time and the original throwable is
        // thrown unchanged; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
