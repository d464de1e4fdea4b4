package com.velrarel.fantasyfootballfix.ui.main

import app.ui.base.LoadingView

/**
 * Adds the main screen's messages, login and section switching to LoadingView.
 */
interface MainView : LoadingView {
    fun showNoNetworkConnection()
    fun showGameweekLive()
    fun showLoginRequiredForRivals()
    fun showReloadSquadFailed()
    fun openLogin(relogin: Boolean)
    fun showLoginRequiredForGameweekLive()
    fun showLoginRequiredForReloadSquad()
    fun showDefaultMessage()
    fun removeCurrentFragment()
    fun showLoginRequiredForForgottenUser()
    fun showRivals()
}
