// Stand-in for androidx.core ContextCompat / ActivityCompat under an obfuscated name.
package app.compat;

public class PermissionHelper extends androidx.core.app.ActivityCompat {
}
