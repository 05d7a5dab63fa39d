// Stand-in for the UMP FormError as the form dismissal reports it.
package consentform;

public class FormError {
    public int code;
    public String message;
}
