/*
 * Client builder for a platform API whose buildClient never returns a client. After casting the
 * options object it throws, so every call ends in an exception.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class PlaceholderClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object o,
            GoogleApiClient.ConnectionCallbacks connectedListener,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast throws ClassCastException unless the options object is a zac or
        // null.
        com.google.android.gms.signin.zac options = (com.google.android.gms.signin.zac) o;
        // Throwing a null reference makes the runtime raise a NullPointerException.
        throw null;
    }
}
