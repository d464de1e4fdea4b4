package app.signin;

import android.content.Context;
import android.os.Looper;

import app.parcel.d_2;

final class SignInClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 buildClient(Context context, Looper looper, d_2 clientSettings, Object o,
            com.google.android.gms.common.api.c_2.a_2 connectedListener,
            com.google.android.gms.common.api.c_2.b_2 connectionFailedListener) {
        // The cast throws ClassCastException if the options object is not a SignInOptions; null
        // passes.
        SignInOptions options = (SignInOptions) o;
        return new za.a_2(context, looper, true, clientSettings, za.a_2.l0(clientSettings), connectedListener, connectionFailedListener);
    }
}
