package com.velrarel.fantasyfootballfix.ui.login

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.analytics.AnalyticsTracker
import app.data.mapper.UserProfileMapper
import app.data.remote.ActivatePushNotificationRemoteDataSource
import app.data.remote.DeactivatePushNotificationRemoteDataSource
import app.data.remote.GetAllLoginEventsRemoteDataSource
import app.data.remote.GetMatchesRemoteDataSource
import app.data.remote.GetPriceChangePlayersRemoteDataSource
import app.data.remote.GetPushNotificationsRemoteDataSource
import app.data.remote.GetSquadRemoteDataSource
import app.data.remote.RegisterPushNotificationTokenRemoteDataSource
import app.data.remote.UserProfileRemoteDataSource
import app.login.twofactor.LoginExistingUserScreen
import app.network.StandInApi
import app.pricing.PreferenceStore
import app.repository.LoginEventsRepository
import app.repository.MatchRepository
import app.repository.PriceChangePlayersRepository
import app.repository.PushNotificationsRepository
import app.repository.SquadRepository
import app.repository.UserProfileRepository
import c5.i_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.data.api.ApiService
import com.velrarel.fantasyfootballfix.ui.login.LoginNavigationEvent.LoginNavigationAction
import fcm.FcmUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sitestub.ShadowSignInWebView
import theme.FixTheme
import java.util.concurrent.TimeUnit

/**
 * The login form and its view model, wired as the login activity wires them, with the real use
 * case and repositories against the API stand-in, and the sign-in site stand-in behind the web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowSignInWebView::class])
class LoginFlowViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var api: StandInApi
    private lateinit var viewModel: LoginFlowViewModel
    private lateinit var activity: ComponentActivity
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        api = StandInApi()
    }

    @After
    fun tearDown() {
        scope.cancel()
        api.stop()
    }

    private fun start(matchesApi: ApiService = api.api) {
        val data = api.data
        val seldevel = i_2.a(context, "account", "app") {}
        val push = PushNotificationsRepository(
            GetPushNotificationsRemoteDataSource(api.api, data), ActivatePushNotificationRemoteDataSource(api.api, data),
            DeactivatePushNotificationRemoteDataSource(api.api, data), RegisterPushNotificationTokenRemoteDataSource(api.api, data), data,
        )
        viewModel = LoginFlowViewModel(
            LoginUseCase(api.tokens, UserProfileRepository(UserProfileRemoteDataSource(api.api, data), UserProfileMapper()), seldevel),
            AnalyticsTracker(FirebaseAnalytics.getInstance(context), seldevel),
            PriceChangePlayersRepository(data, GetPriceChangePlayersRemoteDataSource(api.api)),
            SquadRepository(data, GetSquadRemoteDataSource(api.api, data)),
            MatchRepository(data, GetMatchesRemoteDataSource(matchesApi, data)),
            LoginEventsRepository(data, GetAllLoginEventsRemoteDataSource(api.api, data)),
            push, FcmUtils(context, push), PreferenceStore(context), data,
        )
        scope.launch {
            viewModel.getEvents().collect { event ->
                events += when (event) {
                    is LoginNavigationAction.Navigate -> event.destination
                    is LoginNavigationAction.LinkTeamPrompt -> "main, ask to link team: ${event.shouldAskToLinkTeam}"
                    LoginNavigationAction.Pop -> "back"
                }
            }
        }
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            FixTheme {
                val uiState by viewModel.getUiState().collectAsState()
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
                    onSnackbarDismissed = viewModel::clearPasswordState,
                    loginError = uiState.error,
                )
            }
        }
        flush()
    }

    /** Runs the main looper in small steps, giving the network its time, until [done] holds. */
    private fun settle(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun flush() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }

    private fun nodes(): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun loginButton() = nodes().first {
        it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == context.getString(R.string.login) } == true &&
            it.config.contains(SemanticsActions.OnClick)
    }

    private fun type(email: String, password: String) {
        val fields = nodes().filter { it.config.contains(SemanticsActions.SetText) }
        fields[0].config[SemanticsActions.SetText].action!!(AnnotatedString(email))
        fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString(password))
        flush()
    }

    private fun logIn(email: String, password: String, done: () -> Boolean) {
        type(email, password)
        loginButton().config[SemanticsActions.OnClick].action!!()
        settle(done)
        flush()
    }

    @Test
    fun goodCredentialsReachTheMainScreenWithTheSquadStored() {
        start()
        logIn(StandInApi.ANN, StandInApi.PASSWORD) { events.isNotEmpty() }

        assertEquals(listOf("main, ask to link team: true"), events)
        assertNotNull(api.data.mySquad)
        assertTrue(PreferenceStore(context).getBoolean("logged_in", false))
    }

    @Test
    fun wrongCredentialsShowTheWrongCredentialsMessage() {
        start()
        logIn(StandInApi.ANN, "own-goal") { viewModel.getUiState().value.error != null }

        val state = viewModel.getUiState().value
        assertEquals(FplWrongCredentials, state.error)
        assertFalse(state.isAuthenticating)
        val message = context.getString(R.string.wrong_fpl_credentials_message)
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == message } == true })
    }

    @Test
    fun aTwoFactorUserIsAskedForTheCodeAgainAfterAWrongOneAndGetsInWithTheRightOne() {
        start()
        logIn("raj@example.com", "offside-trap") { events.isNotEmpty() }
        assertEquals(listOf("TwoFactor?isError=false"), events)

        viewModel.onTwoFactorCodeEntered("135790")
        settle { events.size >= 3 }
        assertEquals(listOf("TwoFactor?isError=false", "back", "TwoFactor?isError=true"), events)

        viewModel.onTwoFactorCodeEntered("246810")
        settle { events.size >= 5 }
        assertEquals("main, ask to link team: false", events.last())
    }

    @Test
    fun aFailedInitialLoadClearsTheStoredData() {
        val unreachable = StandInApi().apply { stop() }
        start(matchesApi = unreachable.api)
        logIn(StandInApi.ANN, StandInApi.PASSWORD) { viewModel.getUiState().value.error != null }

        assertEquals(LoginFlowViewState.LoginError.FetchState.InitialDataFetch, viewModel.getUiState().value.error)
        assertNull(api.data.mySquad)
        assertTrue(events.isEmpty())
        assertFalse(PreferenceStore(context).getBoolean("logged_in", false))
    }

    @Test
    fun theLoginButtonStaysDisabledWhileAFieldIsBlank() {
        start()
        type(StandInApi.ANN, " ")
        assertTrue(loginButton().config.contains(SemanticsProperties.Disabled))

        type(StandInApi.ANN, StandInApi.PASSWORD)
        assertFalse(loginButton().config.contains(SemanticsProperties.Disabled))
    }
}
