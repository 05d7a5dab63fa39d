// Stand-in for a library provider/success callback pair merged into the app dispatchers.
package picker;

public interface PickCallback {
    Object get();

    void onProfileSaved(Object result);
}
