// Stand-in for androidx.core ContextCompat / ActivityCompat under an obfuscated name.
package permissions;

public class Permissions extends androidx.core.app.ActivityCompat {
}
