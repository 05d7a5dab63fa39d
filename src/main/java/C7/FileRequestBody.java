/*
 * Streams a video file into an OkHttp request body in 8 KB chunks. After each chunk it reports the
 * integer percentage sent to the optional listener. The content type is fixed and the length is
 * taken from the file.
 */
package C7;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The upload body of a video story: the file's bytes, reporting progress (0 to 100) to listener
 * as they are written.
 */
public class FileRequestBody extends RequestBody {
    public File file;
    public Function1<? super Integer, Unit> listener;

    @Override
    public MediaType contentType() {
        return MediaType.parse("video/mp4");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // total is floored at 1 so an empty file cannot divide by zero. A 20000-byte file, for
        // example, reports 40, 81 and then 100 after reads of 8192, 8192 and 3616 bytes.
        long total = Math.max(1, file.length()), sent = 0;
        int last = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                sink.write(buffer, 0, n);
                sent += n;
                int progress = (int) (sent * 100 / total);
                // Only a changed percentage is reported, so each value reaches listener at most
                // once per writeTo call.
                if (listener != null && progress != last) {
                    last = progress;
                    listener.invoke(progress);
                }
            }
        }
    }
}
