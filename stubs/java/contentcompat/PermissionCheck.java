// Stand-in for androidx.core ContextCompat / ActivityCompat under an obfuscated name.
package contentcompat;

public class PermissionCheck extends androidx.core.app.ActivityCompat {
}
