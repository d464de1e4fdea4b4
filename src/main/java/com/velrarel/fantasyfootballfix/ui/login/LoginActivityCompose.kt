/*
 * Runs the login flow as a Compose NavHost whose scenes and dialogs share one LoginFlowViewModel.
 * On create, it passes the optional relogin flag from the launching intent to the view model. It
 * then builds screens whose callbacks forward each user action to the view model. The view model
 * answers with navigation events, collected while the activity is started, which push a route, pop
 * the back stack, or hand off to MainActivity and finish this activity. Email and password are
 * read straight from the view model, while flags, messages and errors come from its UI state flow.
 */
package com.velrarel.fantasyfootballfix.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.lifecycle.flowWithLifecycle
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import ui.components.TransparentSystemBars
import moe.tlaster.precompose.flow.collectAsStateWithLifecycle
import moe.tlaster.precompose.navigation.NavHost
import moe.tlaster.precompose.navigation.query
import moe.tlaster.precompose.navigation.rememberNavigator
import moe.tlaster.precompose.navigation.transition.NavTransition
import navigation.Destination
import app.login.twofactor.FixTwoFactorAuthDialog
import app.login.twofactor.LoginExistingUserScreen
import app.login.twofactor.LoginNewUserEmailScreen
import app.login.twofactor.LoginNewUserPasswordScreen
import app.login.twofactor.LoginStartScreen
import theme.FixTheme

class LoginActivityCompose : LoginActivityBase() {
    /**
     * viewModels() scopes the view model to this activity, so every scene and dialog below works
     * on the same instance and keeps it across configuration changes.
     */
    private val viewModel: LoginFlowViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off decor fitting lets the Compose content draw behind the status and navigation
        // bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // With no extras at all, setIsRelogin is never called and the view model keeps its own
        // default. With extras but no "relogin" key, false is passed.
        intent.extras?.let {
            val isRelogin = it.getBoolean("relogin", false)
            viewModel.setIsRelogin(isRelogin)
        }

        setContent {
            FixTheme {
                TransparentSystemBars()

                val navigator = rememberNavigator()

                // Handle navigation events from the view model while the activity is started
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) starts this collector once, when the content first
                    // enters composition, not on each recomposition. flowWithLifecycle stops
                    // collecting when the lifecycle drops below STARTED and restarts when it
                    // returns, so navigation is not attempted while the activity is in the
                    // background.
                    viewModel.getEvents()
                        .flowWithLifecycle(lifecycle)
                        .collect { event ->
                            if (event is LoginNavigationEvent.LoginNavigationAction) {
                                when (event) {
                                    is LoginNavigationEvent.LoginNavigationAction.Navigate -> {
                                        // Pushes the route carried by the event onto the back
                                        // stack, on top of the current scene or dialog.
                                        navigator.navigate(event.destination)
                                    }

                                    // Pops the top entry, which is how a dialog route such as the
                                    // two-factor prompt is closed from the view model.
                                    LoginNavigationEvent.LoginNavigationAction.Pop -> navigator.goBack()

                                    is LoginNavigationEvent.LoginNavigationAction.LinkTeamPrompt -> {
                                        // MainActivity receives the fact that a user just logged
                                        // in, plus the view model's decision on whether to ask
                                        // about linking a team.
                                        val intent = Intent(this@LoginActivityCompose, MainActivity::class.java).apply {
                                            putExtra("login_user", true)
                                            putExtra("should_ask_to_link_team", event.shouldAskToLinkTeam)
                                        }
                                        startActivity(intent)
                                        // Finishing removes the login screens from the task, so
                                        // pressing back in MainActivity does not return to them.
                                        finish()
                                    }
                                }
                            }
                        }
                }

                // The first scene shown is the one registered under ExistingUserLoginRoute, which
                // hosts LoginStartScreen.
                NavHost(
                    navigator = navigator,
                    initialRoute = Destination.Login.ExistingUserLoginRoute.route,
                    navTransition = NavTransition()
                ) {
                    scene(
                        route = Destination.Login.ExistingUserLoginRoute.route,
                        navTransition = loginSceneTransition()
                    ) {
                        // Once per visit of the start screen, not on every recomposition.
                        LaunchedEffect(Unit) { viewModel.reset() }
                        LoginStartScreen(
                            onExistingUserLogin = viewModel::emitOpenBrowserEvent,
                            onCreateAccount = { viewModel.emitSignUpEvent() }
                        )
                    }

                    scene(
                        route = Destination.Login.NewUserLoginRoute.route,
                        navTransition = loginSceneTransition()
                    ) {
                        // collectAsStateWithLifecycle recomposes this scene on each UI state
                        // emission, but only while the lifecycle is active.
                        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
                        // Clear any previously entered credentials when entering this screen
                        LaunchedEffect(Unit) {
                            viewModel.updateEmail("")
                            viewModel.updatePassword("")
                            viewModel.clearMessage()
                        }
                        // Several callbacks do not match their labels. onEnter2FA runs
                        // onFailedLoginDismissed, onCaptchaShown restarts the login timeout, and
                        // the retry text comes from uiState.message.
                        LoginExistingUserScreen(
                            email = viewModel.getEmail(),
                            password = viewModel.getPassword(),
                            isAuthenticating = uiState.isAuthenticating,
                            isEntering2FA = uiState.isEntering2FA,
                            isCaptchaShown = uiState.isCaptchaShown,
                            twoFactorCode = uiState.twoFactorCode,
                            loginRetry = uiState.message,
                            onEmailUpdated = viewModel::updateEmail,
                            onPasswordUpdated = viewModel::updatePassword,
                            onLoginClick = viewModel::onExistingUserLoginClick,
                            onLoginAttempted = viewModel::fixLogin,
                            onEnter2FA = viewModel::onFailedLoginDismissed,
                            onCaptchaShown = viewModel::restartLoginTimeout,
                            onLoadingUserLoginScreen = viewModel::clearCaptchaShown,
                            onFplEmailExplanationClick = viewModel::onFplEmailExplanationClick,
                            onSnackbarDismissed = viewModel::clearMessage,
                            loginError = uiState.error
                        )
                    }

                    scene(
                        route = Destination.Login.NewUserEmailRoute.route,
                        navTransition = loginSceneTransition()
                    ) {
                        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
                        // Clear any previously entered credentials when entering this screen
                        LaunchedEffect(Unit) {
                            viewModel.updateEmail("")
                            viewModel.updatePassword("")
                            viewModel.clearMessage()
                        }
                        // Only the email is collected here, and onEmailEntered decides what comes
                        // next. isLoading comes from the same UI state used by the other scenes.
                        LoginNewUserEmailScreen(
                            title = stringResource(id = R.string.title_login_new_user_email_title),
                            email = viewModel.getEmail(),
                            ctaButtonTitle = stringResource(id = R.string.create_account),
                            onCtaClick = viewModel::onEmailEntered,
                            onFplEmailExplanationClick = viewModel::onFplEmailExplanationClick,
                            isLoading = uiState.isLoading
                        )
                    }

                    scene(
                        route = Destination.Login.NewUserPasswordRoute.route,
                        navTransition = loginSceneTransition()
                    ) {
                        // Unlike the two scenes above, this one does not clear credentials. The
                        // email typed on the email scene is still held by the view model and is
                        // shown here.
                        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
                        LoginNewUserPasswordScreen(
                            title = stringResource(id = R.string.title_login_new_user_password_title),
                            ctaButtonTitle = stringResource(id = R.string.link_squad),
                            email = viewModel.getEmail(),
                            password = viewModel.getPassword(),
                            confirmLabel = uiState.twoFactorCode,
                            isAuthenticating = uiState.isAuthenticating,
                            isLoading = uiState.isLoading,
                            isCaptchaShown = uiState.isCaptchaShown,
                            onLoginAttempted = viewModel::fixLogin,
                            onEnter2FA = viewModel::onFailedLoginDismissed,
                            onCaptchaShown = viewModel::restartLoginTimeout,
                            onLoadingUserLoginScreen = viewModel::clearCaptchaShown,
                            onCtaClick = viewModel::onNewUserPasswordEntered,
                            error = uiState.error
                        )
                    }

                    dialog(route = Destination.Login.TwoFactorRoute.route) { backStackEntry ->
                        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
                        // query returns null when the route carries no isError parameter, so the
                        // dialog must handle three states: true, false and absent.
                        val isError: Boolean? = backStackEntry.query<Boolean>("isError")

                        // The allowed code length comes from the view model's state. Cancelling
                        // goes through onBackClick rather than popping the navigator directly.
                        FixTwoFactorAuthDialog(
                            maxLength = uiState.twoFactorCodeLength,
                            onLoginClick = viewModel::onTwoFactorCodeEntered,
                            onCancelClick = viewModel::onBackClick,
                            isError = isError,
                            modifier = Modifier
                        )
                    }

                    dialog(route = Destination.Login.FplEmailExplanationRoute.route) {
                        // Confirming only calls emitDismissEvent. The dialog closes only through
                        // whatever navigation event the view model emits in response, handled by
                        // the collector above.
                        FPLDetailsExplanationDialog(
                            onConfirmClick = { viewModel.emitDismissEvent() }
                        )
                    }
                }
            }
        }
    }
}
