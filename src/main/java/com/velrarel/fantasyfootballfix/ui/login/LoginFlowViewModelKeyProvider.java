/*
 * Dagger factory for the login-flow ViewModel key. get() and the static getViewModelKey() return
 * the same string from LoginFlowViewModelClassName, checked non-null as a provided value.
 */
package com.velrarel.fantasyfootballfix.ui.login;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class LoginFlowViewModelKeyProvider implements Factory<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(LoginFlowViewModelClassName.getViewModelClassName());
    }
}
