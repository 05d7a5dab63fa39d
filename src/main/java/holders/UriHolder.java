package holders;

import android.net.Uri;

import java.io.Serializable;

/** A picked media Uri handed to ShareStatusFragment under "MyUri". Uri is not Serializable, hence transient. */
public final class UriHolder implements Serializable {
    public transient Uri uri;
}
