package app.signin;

public interface SignInClient extends com.google.android.gms.common.api.a_2.f_2 {

    /**
     * Adds callback registration and disconnect to the base client type.
     */
    void setCallbacks(za.f_2 signInCallbacks);

    void disconnect();
}
