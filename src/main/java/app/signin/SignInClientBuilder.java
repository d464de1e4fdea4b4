/*
 * Builds the sign-in client for a platform API registration. It creates a SignInClientImpl from
 * the context, the looper, the client settings, a bundle derived from those settings and the two
 * connection listeners.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object o,
            GoogleApiClient.ConnectionCallbacks connectedListener,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Throws ClassCastException unless the options object is a SignInOptions or null.
        SignInOptions options = (SignInOptions) o;
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundleFromClientSettings(clientSettings), connectedListener, connectionFailedListener);
    }
}
