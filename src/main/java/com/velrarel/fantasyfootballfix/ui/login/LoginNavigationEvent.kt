/*
 * Navigation requests from the login flow: go to a destination route, ask whether to link a team,
 * or pop.
 */
package com.velrarel.fantasyfootballfix.ui.login

sealed class LoginNavigationEvent {
    sealed class LoginNavigationAction : LoginNavigationEvent() {
        class Navigate(val destination: String) : LoginNavigationAction()
        class LinkTeamPrompt(val shouldAskToLinkTeam: Boolean) : LoginNavigationAction()
        data object Pop : LoginNavigationAction()
    }
}
