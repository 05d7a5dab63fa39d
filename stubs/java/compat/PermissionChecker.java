// Stand-in for androidx.core ContextCompat / ActivityCompat under an obfuscated name.
package compat;

public class PermissionChecker extends androidx.core.app.ActivityCompat {
}
