// Stand-in for Glide's ResourceTranscoder as BitmapBytesTranscoder implements it.
package transcode;

public interface RequestHandler {
    engine.Resource compressBitmap(engine.Resource resource, loading.Transformation options);
}
