// Stand-in for androidx.core ContextCompat / ActivityCompat under an obfuscated name.
package activitysupport;

public class PermissionHelper extends androidx.core.app.ActivityCompat {
}
