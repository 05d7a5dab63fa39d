// Stand-in for androidx.activity.result.ActivityResultCallback (obfuscated name); its implementers name the
// method onResult, onActivityResult or onActivityResultDelivered, so each default hands on to the next.
package activityresult;

public interface ResultCallback extends androidx.activity.result.ActivityResultCallback {
    default void onResult(Object result) {
        onActivityResult(result);
    }

    default void onActivityResult(Object result) {
        onActivityResultDelivered(result);
    }

    default void onActivityResultDelivered(Object result) {
    }
}
