package com.velrarel.fantasyfootballfix.ui.login;

import provision.NullChecks;

import providers.ProviderFactory;

public final class LoginFlowViewModelKeyProvider implements ProviderFactory {
    /**
     * Wraps a constant, so the provides null check cannot fail here.
     */
    public static String getViewModelKey() {
        return NullChecks.checkNotNullFromProvides(LoginFlowViewModelClassName.getViewModelClassName());
    }
}
