// Stand-in for androidx.activity.result.ActivityResultCallback (obfuscated name).
package results;

public interface ResultCallback extends androidx.activity.result.ActivityResultCallback {
}
