// Stand-in for Glide's RequestListener under the callers' name: told on the main thread when a load ends.
package v2;

public interface ImageCallback {
    void onLoaded(Object resource);

    void onError();
}
