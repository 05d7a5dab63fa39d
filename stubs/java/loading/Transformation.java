// Stand-in for Glide's Options passed to a ResourceTranscoder (only passed along).
package loading;

public class Transformation {
}
