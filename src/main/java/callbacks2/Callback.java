/*
 * Reports one result as a username paired with a message.
 */
package callbacks2;

public interface Callback {
    void onResult(String username, String message);
}
