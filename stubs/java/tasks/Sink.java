// Stand-in for the Play services OnSuccessListener (one of its names).
package tasks;

public interface Sink {
    void onSaved(Object result);
}
