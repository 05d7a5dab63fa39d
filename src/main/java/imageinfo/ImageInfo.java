package imageinfo;

/**
 * A picked image's size and EXIF orientation (0 when none), as read before scaling; path is the
 * file the scaled copy was written to.
 */
public class ImageInfo {
    public int width;
    public int height;
    public int orientation;
    public String path;
}
