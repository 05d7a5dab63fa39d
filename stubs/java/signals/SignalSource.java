// Stand-in for a Mobile Ads signal source.
package signals;

public class SignalSource {
    public Object state = new optional.Maybe(null);
}
