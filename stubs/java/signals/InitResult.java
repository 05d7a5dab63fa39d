// Stand-in for a Mobile Ads signal init result.
package signals;

public class InitResult {
}
