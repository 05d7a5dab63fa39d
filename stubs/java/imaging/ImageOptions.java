// Stand-in for ads SDK native image options.
package imaging;

public class ImageOptions {
}
