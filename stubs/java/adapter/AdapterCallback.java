// Stand-in for androidx.core ContentInfoCompat.BuilderCompat: builds a ContentInfoCompat.
package adapter;

import android.net.Uri;
import android.os.Bundle;

public interface AdapterCallback {
    Object build();

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    void setFlags(int flags);
}
