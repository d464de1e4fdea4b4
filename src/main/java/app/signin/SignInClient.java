/*
 * Client contract that adds a disconnect call and registration of a zae callback object to the
 * platform Api.Client.
 */
package app.signin;

public interface SignInClient extends com.google.android.gms.common.api.Api.Client {

    void setCallbacks(com.google.android.gms.signin.internal.zae signInCallbacks);

    void disconnect();
}
