// Stand-in for Glide's Transformation<Bitmap> (obfuscated n2.e_2): changes a decoded bitmap.
package n2;

import android.graphics.Bitmap;

public interface e_2 {
    Bitmap transform(Bitmap source);
}
