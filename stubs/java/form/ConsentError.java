// Stand-in for the UMP FormError as the consent form reports it.
package form;

public class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
