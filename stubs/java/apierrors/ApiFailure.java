// Stand-in for the Play services ApiException as CallbackDispatcher (sign-in result) names it. Thrown errors are
// of this type, so a catch under any of the three names takes them.
package apierrors;

import com.google.android.gms.common.api.Status;

public class ApiFailure extends api.ApiError {
    public ApiFailure(Status status) {
        super(status);
    }
}
