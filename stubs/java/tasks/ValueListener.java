// Stand-in for the Play services OnCompleteListener (one of its names).
package tasks;

public interface ValueListener {
    void onTopicTask(AsyncResult task);
}
