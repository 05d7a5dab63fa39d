// Stand-in for the Play services OnSuccessListener under the name the merged callback lists (b).
package listeners;

public interface ResultListener {
    void b(Object result);
}
