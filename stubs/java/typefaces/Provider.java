// Stand-in for androidx.core FontProvider's ContentQueryWrapper: query a font provider, then close.
package typefaces;

import android.database.Cursor;
import android.net.Uri;

public interface Provider {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
