// Stand-in for Play services' Messenger IPC failure (merged into the app's MessageHandlerCallback): a message and cause.
package errors;

public class RequestException extends Exception {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
