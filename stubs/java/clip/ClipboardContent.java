// Stand-in for androidx.core InputContentInfoCompat's API 25 implementation: the content uri, its
// description and an optional link.
package clip;

import android.content.ClipDescription;
import android.net.Uri;

public class ClipboardContent {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ClipboardContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
