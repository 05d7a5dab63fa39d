// Stand-in for the Play services ApiException as CallbackDispatcher names it.
package api;

import com.google.android.gms.common.api.Status;

public class ApiError extends ApiException {
    public ApiError(Status status) {
        super(status);
    }
}
