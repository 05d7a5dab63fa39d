// Stand-in for an ads SDK request option.
package requests;

public class RequestOption {
}
