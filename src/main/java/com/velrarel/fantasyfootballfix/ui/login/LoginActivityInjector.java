/*
 * Contract that LoginActivityBase casts its component to, so that it can inject a
 * LoginActivityCompose.
 */
package com.velrarel.fantasyfootballfix.ui.login;

public interface LoginActivityInjector {
    void injectLoginActivityCompose(LoginActivityCompose activity);
}
