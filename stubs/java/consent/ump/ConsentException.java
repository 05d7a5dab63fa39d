// Stand-in for the UMP internal error.
package consent.ump;

public class ConsentException extends Exception {
    public final int code;

    public ConsentException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ConsentException(int code, Throwable cause, String message) {
        super(message, cause);
        this.code = code;
    }

    public form.ConsentError toError() {
        return new form.ConsentError(code, getMessage());
    }
}
