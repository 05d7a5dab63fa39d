// Stand-in for the UMP consent-information request body.
package consent.ump;

import java.util.ArrayList;
import java.util.HashMap;

public class ConsentRequest {
    public Object appId;
    public Object deviceInfo;
    public Object languageCode;
    public Object underAgeOfConsent;
    public Object storedInfos = new HashMap();
    public Object screenInfo;
    public Object appInfo;
    public Object sdkInfo;
    public Object debugParams = new ArrayList();

    public ConsentRequest(Object config, Object handler, Object owner) {}
}
