/*
 * A singleton LoginError case for the login screen state.
 */
package com.velrarel.fantasyfootballfix.ui.login

data object FplTimeOut : LoginFlowViewState.LoginError()
