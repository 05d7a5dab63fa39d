// Stand-in for Glide's engine Resource: the held value and its release.
package engine;

public interface Resource {
    Object get();

    void recycle();
}
