// Stand-in for the Play services OnFailureListener (one of its names).
package tasks;

public interface FailureCallback {
    void onException(Exception e);
}
