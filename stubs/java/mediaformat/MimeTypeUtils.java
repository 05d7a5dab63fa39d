// Stand-in for Media3 MimeTypes.normalizeMimeType.
package mediaformat;

public final class MimeTypeUtils {
    public static String normalize(String mimeType) {
        return mimeType;
    }
}
