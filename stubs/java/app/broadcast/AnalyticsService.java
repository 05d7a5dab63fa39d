// Stand-in for the analytics API (AppMeasurementSdk calls): implemented by MeasurementBridge.
package app.broadcast;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface AnalyticsService {
    List getConditionalUserProperties(String origin, String name);

    void setDefaultEventParameters(Bundle params);

    int getMaxUserProperties(String origin);

    void setUserId(String id);

    void logEvent(String origin, String name, Bundle params);

    void setConditionalUserProperty(String origin, String name, Bundle params);

    String getAppInstanceId();

    Map getUserProperties(String origin, String name, boolean internal);

    void clearConditionalUserProperty(String name);

    String getGmpAppId();

    String getCurrentScreenName();

    String getCachedAppInstanceId();

    long generateEventId();
}
