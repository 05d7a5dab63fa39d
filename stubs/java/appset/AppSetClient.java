// Stand-in for the App Set client: answers no id.
package appset;

public class AppSetClient {
    public V3.q_2 fetchId() {
        return V3.q_2.forException(new api.ApiError(new com.google.android.gms.common.api.Status(17, "API unavailable")));
    }
}
