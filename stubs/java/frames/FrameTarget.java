// Stand-in for Glide's GIF frame loader target (DelayTarget), merged into the app's MessageHandlerCallback.
package frames;

public class FrameTarget {
}
