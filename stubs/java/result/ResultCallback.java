// Stand-in for androidx.activity.result.ActivityResultCallback (obfuscated name).
package result;

public interface ResultCallback extends androidx.activity.result.ActivityResultCallback {
}
