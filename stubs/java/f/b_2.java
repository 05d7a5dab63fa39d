// Stand-in for androidx.activity.result.ActivityResultCallback (obfuscated), whose method is h.
package f;

public interface b_2 extends androidx.activity.result.ActivityResultCallback {
    void h(Object result);

    @Override
    default void onResult(Object result) {
        h(result);
    }
}
