// Stand-in for the UMP FormError as the form dismissal reports it.
package consentform;

public class FormError extends x4.e_2 {
    public FormError(int code, String message) {
        super(code, message);
    }
}
