// Stand-in for androidx.activity.result.ActivityResultCallback: receives a launcher's result.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onResult(Object result);
}
