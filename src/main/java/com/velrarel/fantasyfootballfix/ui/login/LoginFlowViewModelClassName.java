/*
 * Returns a fixed package-qualified name string, which LoginFlowViewModelKeyProvider uses as the
 * ViewModel key.
 */
package com.velrarel.fantasyfootballfix.ui.login;

public final class LoginFlowViewModelClassName {
    public static String getViewModelClassName() {
        return "com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewModel";
    }
}
