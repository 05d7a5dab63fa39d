// Stand-in for Glide's RequestOptions statics (obfuscated v2.f_2): M(transformation) is bitmapTransform.
package v2;

import com.bumptech.glide.request.RequestOptions;

public final class f_2 {
    public static RequestOptions M(n2.e_2 transformation) {
        return (RequestOptions) new RequestOptions().J(transformation);
    }
}
