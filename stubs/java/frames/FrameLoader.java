// Stand-in for Glide's GIF frame loader (GifFrameLoader), merged into the app's MessageHandlerCallback: a frame
// becomes ready, or its request is cleared.
package frames;

public class FrameLoader {
    public final Requests requests = new Requests();

    public void onFrameReady(FrameTarget target) {
    }

    public static class Requests {
        public void clear(FrameTarget target) {
        }
    }
}
