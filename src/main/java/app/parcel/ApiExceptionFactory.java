/*
 * Turns a Status into an ApiException, choosing the resolvable kind when a resolution exists.
 */
package app.parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionFactory {
    public static ApiException toApiException(Status status) {
        // A status with a resolution becomes a ResolvableApiException; any other becomes a plain
        // ApiException.
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
