// Stand-in for Glide's RequestOptions.bitmapTransform under the callers' name.
package options;

import com.bumptech.glide.request.RequestOptions;

public final class TransformUtils {
    public static RequestOptions forTransformation(n2.e_2 transformation) {
        return (RequestOptions) new RequestOptions().J(transformation);
    }

    public static RequestOptions bitmapTransform(n2.e_2 transformation) {
        return forTransformation(transformation);
    }
}
