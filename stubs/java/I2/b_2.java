// Stand-in for androidx.core FontProvider's ContentQueryWrapper (obfuscated I2.b_2).
package I2;

import android.database.Cursor;
import android.net.Uri;

public interface b_2 {
    Cursor b(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
