// Stand-in for the Mobile Ads overlay event logger: drops its events.
package overlay;

import java.util.Map;

public class JsonEncoder {
    public String overlayUrl;
    public String overlayError;
    public boolean overlayOpened;

    public void logEvent(String name, Map params) {}
}
