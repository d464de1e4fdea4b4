package com.velrarel.fantasyfootballfix.ui.main

import app.ui.base.LoadingView

/**
 * Adds error, drawer, push toggle and section switching to LoadingView.
 */
interface MainView : LoadingView {
    fun onStart2()
    fun hideError()
    fun showError()
    fun showLoading2()
    fun hideLoading2()
    fun showDrawer()
    fun setPushEnabled(isEnabled: Boolean)
    fun showHome()
    fun showSettings()
    fun showLeague()
    fun showNotifications()
    fun showPlayers()
    fun showTeam()
}
