// Stand-in for androidx.core ContextCompat / ActivityCompat under an obfuscated name.
package contextcompat;

public class PermissionChecker extends androidx.core.app.ActivityCompat {
}
