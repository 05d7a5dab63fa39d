// Stand-in for androidx.core InputContentInfoCompat's base implementation (before API 25).
package data;

import android.content.ClipDescription;
import android.net.Uri;

public class ClipPayload {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ClipPayload(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
