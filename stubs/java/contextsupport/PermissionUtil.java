// Stand-in for androidx.core ContextCompat / ActivityCompat under an obfuscated name.
package contextsupport;

public class PermissionUtil extends androidx.core.app.ActivityCompat {
}
