/*
 * A single-instance login error case, subclassing LoginFlowViewState.LoginError.
 */
package com.velrarel.fantasyfootballfix.ui.login

data object FplWrongCredentials : LoginFlowViewState.LoginError()
