// Stand-in for com.google.gson.JsonIOException.
package json;

public class IncompleteJsonException extends RuntimeException {
    public IncompleteJsonException(String message) {
        super(message);
    }
}
