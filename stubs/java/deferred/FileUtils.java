// Stand-in for the class MiscUtils uses as a future's debug tag.
package deferred;

public final class FileUtils {
}
