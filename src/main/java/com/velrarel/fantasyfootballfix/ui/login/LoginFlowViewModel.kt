/*
 * Drives a login screen: credentials sit in Compose state, screen state is published as a
 * StateFlow of LoginFlowViewState, and one-shot navigation goes through a buffered channel. A
 * login attempt starts a timeout coroutine that turns a stalled authentication into a timeout
 * error unless captcha, two-factor entry or an error is pending. When fixLogin gets a successful
 * result from loginUseCase, fetchInitialData loads four data sets in parallel, registers for push
 * notifications, stores the remember-me and logged-in flags and emits a link-team prompt. Any
 * failure on that path calls dataManager.clearRealm() and sets an error. Web-login failures arrive
 * as LoginFlowEvent values and are mapped by handleFplLoginError.
 */
package com.velrarel.fantasyfootballfix.ui.login

import app.analytics.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewState.LoginError
import com.velrarel.fantasyfootballfix.ui.login.LoginFlowViewState.LoginRetry
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.migration.DataRepository
import app.migration.Result
import fcm.FcmUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Destination.Login
import app.pricing.PreferenceStore
import app.repository.LoginEventsRepository
import app.repository.MatchRepository
import app.repository.PriceChangePlayersRepository
import app.repository.PushNotificationsRepository
import app.repository.SquadRepository
import app.repository.SquadResult
import timber.log.Timber

class LoginFlowViewModel(
    private val loginUseCase: LoginUseCase,
    private val analytics: AnalyticsTracker,
    private val priceChangePlayersRepository: PriceChangePlayersRepository,
    private val squadDataRepository: SquadRepository,
    private val matchRepository: MatchRepository,
    private val loginEventsRepository: LoginEventsRepository,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val fcmUtils: FcmUtils,
    private val prefs: PreferenceStore,
    private val dataManager: DataRepository,
) : ViewModel() {
    /**
     * Only source of screen state; every change goes through update, and getUiState exposes the
     * read-only view.
     */
    private val uiState = MutableStateFlow(LoginFlowViewState())
    private val uiStateFlow = uiState.asStateFlow()
    /**
     * Buffered, so an event sent while the activity is stopped waits for its collector instead of
     * being dropped.
     */
    private val events = Channel<LoginNavigationEvent>(Channel.BUFFERED)
    private val eventsFlow = events.receiveAsFlow()
    /**
     * Credentials are kept here instead of in uiState; fixLogin reads them through getEmail and
     * getPassword when it calls the use case.
     */
    private val emailState = mutableStateOf("")
    private val passwordState = mutableStateOf("")

    /**
     * Most recently started timeout coroutine. Only restartLoginTimeout, onBackClick and the error
     * branch of fixLogin cancel it.
     */
    private var loginTimeoutJob: Job? = null

    /**
     * All four loads pass true and run concurrently; awaitAll returns only once every one has
     * finished, so the success path never runs on partial data.
     */
    private fun fetchInitialData(shouldAskToLinkTeam: Boolean) {
        viewModelScope.launch {
            val priceChangePlayersJob = async { priceChangePlayersRepository.loadPriceChangePlayers(true) }
            val squadDataJob = async { squadDataRepository.getSquad(true) }
            val matchJob = async { matchRepository.loadMatches(true) }
            val loginEventsJob = async { loginEventsRepository.loadLoginEvents(true) }

            val results = awaitAll(priceChangePlayersJob, squadDataJob, matchJob, loginEventsJob)

            // Squad loading reports failure with its own SquadFailure type, so it is checked next
            // to Result.Error.
            if (results.any { it is Result.Error || it is SquadResult.SquadFailure }) {
                // The message and code come only from the first Result.Error. If the squad load
                // alone failed, failedResult is null, and the fallback message with code 0 is
                // logged.
                val failedResult = results
                    .filterIsInstance<Result.Error>().firstOrNull()
                val failedResultMessage =
                    failedResult?.exception?.message ?: "No failed job. Should not happen!"
                val failedResultCode = failedResult?.code ?: 0
                analytics.logInitialDataFetchError(failedResultMessage, failedResultCode)
                dataManager.clearRealm()
                updateUiState(LoginError.FetchState.InitialDataFetch)
            } else {
                // Reached only when all four loads succeeded; push registration decides whether
                // the login is committed.
                dataManager.syncWatchlistStars()
                when (val push = registerPushNotificationsIfGooglePlayIsAvailable()) {
                    is Result.Success -> {
                        // The flags are written only here, after data and push registration
                        // succeeded, so a failed fetch leaves them untouched.
                        storeRememberMe()
                        storeLoggedIn()
                        analytics.logInitialDataFetchSuccess()
                        analytics.logUploadSquadLogin()
                        // shouldAskToLinkTeam is chosen by fixLogin; it is false when a two-factor
                        // code was entered.
                        events.trySend(LoginNavigationEvent.LoginNavigationAction.LinkTeamPrompt(shouldAskToLinkTeam))
                    }
                    is Result.Error -> {
                        // A failed push registration is handled like a failed data fetch: local
                        // data is cleared and the same InitialDataFetch error is shown.
                        dataManager.clearRealm()
                        analytics.logInitialDataFetchError("Push notification registration failed", 0)
                        updateUiState(LoginError.FetchState.InitialDataFetch)
                    }
                }
            }
        }
    }

    /**
     * Without Play services the flag is stored as false and Success is returned, so the login
     * still completes, only without push registration.
     */
    private suspend fun registerPushNotificationsIfGooglePlayIsAvailable(): Result<*> {
        if (fcmUtils.isGooglePlayAvailable().not()) {
            prefs.setBoolean("has_play_services", false)
            return Result.Success("")
        }

        prefs.setBoolean("has_play_services", true)

        // On a token the repository's own result is returned unchanged, so a failed registration
        // reaches the Error branch in fetchInitialData.
        return when (val fcmTokenResult = fetchFcmToken()) {
            is Result.Success -> {
                pushNotificationsRepository.registerToken(fcmTokenResult.data)
            }
            is Result.Error -> {
                fcmTokenResult
            }
        }
    }

    /**
     * Bridges the Task callback into a suspend call; the listener resumes the continuation exactly
     * once on each path.
     */
    private suspend fun fetchFcmToken(): Result<String> = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(FcmTokenListener(continuation))
    }

    private class FcmTokenListener(private val continuation: Continuation<Result<String>>) : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // An unsuccessful task may have no exception attached, so a generic one is created to
            // keep the Error non-null.
            if (task.isSuccessful.not()) {
                Timber.e(task.exception, "Fetching FCM registration token failed")

                continuation.resume(Result.Error(task.exception ?: Exception("Fetching FCM registration token failed")))
                return
            }

            // A task marked successful but carrying an exception is also treated as a failure.
            task.exception?.let {
                Timber.e(task.exception, "Fetching FCM registration token failed")

                continuation.resume(Result.Error(it))
                return
            }

            // Get new FCM registration token
            val token = task.result

            Timber.d("FCM token is: %s", token)

            continuation.resume(Result.Success(token))
        }
    }

    /**
     * Setting isCaptchaShown makes the timeout check skip its error. The 40-second timer sets
     * FplTimeOut only if clearCaptchaShown ran before it expires and authentication is still
     * pending.
     */
    fun restartLoginTimeout() {
        loginTimeoutJob?.cancel()
        uiState.update { it.copy(isCaptchaShown = true) }
        startLoginTimeoutCheck(40.seconds)
    }

    /**
     * Leaving two-factor mode and storing the code makes the default 20-second check possible
     * again; the stored code later makes fixLogin pass shouldAskToLinkTeam = false.
     */
    fun onTwoFactorCodeEntered(twoFactorCode: String) {
        uiState.update {
            it.copy(
                twoFactorCode = twoFactorCode,
                isEntering2FA = false,
            )
        }
        events.trySend(LoginNavigationEvent.LoginNavigationAction.Pop)
        startLoginTimeoutCheck()
    }

    fun setIsRelogin(isRelogin: Boolean) {
        if (isRelogin) {
            // send suspends, so it runs in a coroutine; the Relogin message is set without waiting
            // for it.
            viewModelScope.launch {
                events.send(LoginNavigationEvent.LoginNavigationAction.Navigate(Login.Browser.get()))
            }
            uiState.update { it.copy(message = LoginRetry.Relogin) }
        }
    }

    /**
     * Cancelling first keeps a pending timer from writing a timeout error after the user has left
     * the step.
     */
    fun onBackClick() {
        loginTimeoutJob?.cancel()

        uiState.update {
            it.copy(
                twoFactorCode = null,
                isEntering2FA = false,
                isAuthenticating = false,
            )
        }

        events.trySend(LoginNavigationEvent.LoginNavigationAction.Pop)
    }

    fun getEmail() = emailState.value
    fun getPassword() = passwordState.value

    fun onNewUserPasswordEntered(password: String) {
        updatePassword(password)

        viewModelScope.launch {
            // isAuthenticating must be true here, or the timeout check never reports a timeout.
            uiState.update { it.copy(isLoading = true, isAuthenticating = true, error = null) }
            startLoginTimeoutCheck()
        }
    }

    fun onExistingUserLoginClick() {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true, error = null) }

            // The timer starts only after this pause, so the timeout is measured from when
            // isAuthenticating turns true, about 20.5 seconds after the click.
            delay(500.milliseconds)
            uiState.update { it.copy(isAuthenticating = true) }
            startLoginTimeoutCheck()
        }
    }

    /**
     * After limit the timeout fires only if nothing else has resolved the attempt: no captcha, no
     * two-factor entry, still authenticating and no error. The isActive test reads the field at
     * that moment, so it refers to whichever job was started last.
     */
    private fun startLoginTimeoutCheck(limit: Duration = 20.seconds) {
        loginTimeoutJob = viewModelScope.launch {
            delay(limit)

            if (loginTimeoutJob?.isActive == true &&
                uiState.value.isCaptchaShown.not() &&
                uiState.value.isEntering2FA.not() &&
                uiState.value.isAuthenticating &&
                uiState.value.error == null
            ) {
                uiState.update {
                    it.copy(
                        isLoading = false,
                        isAuthenticating = false,
                        isEntering2FA = false,
                        isCaptchaShown = false,
                        error = FplTimeOut,
                    )
                }
            }
        }
    }

    /**
     * A null cookie is sent as an empty string. With errorEvent present the web-login mapping is
     * used; without it the exception message becomes a FetchFailure.
     */
    fun fixLogin(plProfileCookie: String?, errorEvent: LoginFlowEvent?) {
        viewModelScope.launch {
            when (
                val result = loginUseCase(
                    email = getEmail(),
                    password = getPassword(),
                    plProfileCookie = plProfileCookie.orEmpty(),
                )
            ) {
                is Result.Success -> {
                    // shouldAskToLinkTeam is true only when no two-factor code was stored, for
                    // example after a plain password login.
                    fetchInitialData(shouldAskToLinkTeam = uiState.value.twoFactorCode == null)
                }
                is Result.Error -> {
                    // Cancelled so the timer cannot overwrite the error set just below with a
                    // timeout.
                    loginTimeoutJob?.cancel()
                    errorEvent?.let {
                        Timber.e(result.exception, "Error when logging into fpl website")
                        handleFplLoginError(it)
                    } ?: run {
                        Timber.e(result.exception, "Error when logging into fix")
                        updateUiState(
                            LoginError.FetchState.FetchFailure(
                                result.exception.message,
                            ),
                        )
                    }
                }
            }
        }

        // Runs right away, before the launched login returns, so it is logged on every call
        // whatever the result.
        analytics.logCaptchaSeen(false)
    }

    private fun storeRememberMe() {
        prefs.setBoolean("remember_me", true)
    }

    private fun storeLoggedIn() {
        prefs.setBoolean("logged_in", true)
    }

    fun updateEmail(email: String) {
        setEmail(email)
    }

    fun updatePassword(password: String) {
        setPassword(password)
    }

    /**
     * Ends loading and authentication together with the error; isEntering2FA and isCaptchaShown
     * are left unchanged.
     */
    private fun updateUiState(errorState: LoginError) {
        uiState.update {
            it.copy(
                isLoading = false,
                isAuthenticating = false,
                error = errorState,
            )
        }
    }

    fun clearLoginError() {
        uiState.update {
            it.copy(
                error = null,
            )
        }
    }

    /**
     * Clears credentials and all flow state so the next attempt starts from defaults; the timeout
     * job is not touched.
     */
    fun reset() {
        setEmail("")
        setPassword("")

        uiState.update {
            it.copy(
                twoFactorCode = null,
                isLoading = false,
                isAuthenticating = false,
                isEntering2FA = false,
                isCaptchaShown = false,
                error = null,
                message = null,
            )
        }
    }

    fun getEvents(): Flow<LoginNavigationEvent> = eventsFlow
    fun getUiState(): StateFlow<LoginFlowViewState> = uiStateFlow

    fun clearMessage() {
        uiState.update { it.copy(message = null) }
    }

    /**
     * trySend on the buffered channel does not suspend, so these can be called from UI callbacks.
     */
    fun emitDismissEvent() = events.trySend(LoginNavigationEvent.LoginNavigationAction.Pop)

    fun emitSignUpEvent() = events.trySend(LoginNavigationEvent.LoginNavigationAction.Navigate(Login.Register.get()))

    fun emitOpenBrowserEvent() {
        events.trySend(LoginNavigationEvent.LoginNavigationAction.Navigate(Login.Browser.get()))
    }

    fun onFplEmailExplanationClick() {
        events.trySend(LoginNavigationEvent.LoginNavigationAction.Navigate(Login.FplEmailExplanationRoute.route))
    }

    fun emitRetryEvent() = events.trySend(LoginNavigationEvent.LoginNavigationAction.Navigate(Login.Retry.get()))

    fun onEmailEntered(email: String) {
        updateEmail(email)
        events.trySend(LoginNavigationEvent.LoginNavigationAction.Navigate(Login.Password.get()))
    }

    fun clearCaptchaShown() {
        uiState.update { it.copy(isCaptchaShown = false) }
    }

    /**
     * Clears the old code and re-enters two-factor mode, which also suppresses the timeout until a
     * new code is entered.
     */
    fun onFailedLoginDismissed() {
        uiState.update { it.copy(twoFactorCode = null, isEntering2FA = true) }
        events.trySend(LoginNavigationEvent.LoginNavigationAction.Navigate(Login.TwoFactor.get()))
    }

    private fun setEmail(email: String) {
        emailState.value = email
    }

    private fun setPassword(password: String) {
        passwordState.value = password
    }

    /**
     * Each known event sets one error state. Only the generic LoginErrorEvent logs a captcha as
     * seen. TwoFactorAuth sets no error; it stops loading and opens the two-factor screen with its
     * error shown. Events matching none of these branches change nothing.
     */
    fun handleFplLoginError(fplLoginError: LoginFlowEvent) {
        if (fplLoginError == LoginFlowEvent.WrongCredentials) {
            updateUiState(FplWrongCredentials)
            analytics.logCaptchaSeen(false)
        } else if (fplLoginError == LoginFlowEvent.ReconfirmAccount) {
            updateUiState(FplReconfirmAccount)
            analytics.logCaptchaSeen(false)
        } else if (fplLoginError is LoginFlowEvent.LoginErrorEvent) {
            updateUiState(LoginError.Unknown)
            Timber.e("Unknown failure when logging in. URL: ${fplLoginError.url}")
            analytics.logCaptchaSeen(true)
        } else if (fplLoginError == LoginFlowEvent.TwoFactorAuth) {
            uiState.update { it.copy(twoFactorCode = null, isLoading = false) }
            events.trySend(LoginNavigationEvent.LoginNavigationAction.Navigate(Login.TwoFactor.get(shouldShowError = true)))
            analytics.logCaptchaSeen(false)
        }
    }
}
