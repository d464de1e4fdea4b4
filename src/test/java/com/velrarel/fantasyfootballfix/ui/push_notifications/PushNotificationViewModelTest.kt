/*
 * Tests PushNotificationViewModel over a PushNotificationsRepository whose four data sources share
 * StandInApi's api and data. setUp logs in first, so requests run as that user. settle pumps the
 * main looper while the requests run on real threads. Tests cover loading, switching on and off
 * with the request paths, and a refusal once the server has stopped.
 */
package com.velrarel.fantasyfootballfix.ui.push_notifications

import android.os.Looper
import app.data.remote.ActivatePushNotificationRemoteDataSource
import app.data.remote.DeactivatePushNotificationRemoteDataSource
import app.data.remote.GetPushNotificationsRemoteDataSource
import app.data.remote.RegisterPushNotificationTokenRemoteDataSource
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.repository.PushNotificationsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushNotificationViewModelTest {
    private lateinit var api: StandInApi
    private lateinit var viewModel: PushNotificationViewModel

    @Before
    fun setUp() {
        api = StandInApi()
        // Logging in before the repository is built means every later request is made as this
        // user.
        runBlocking { api.tokens.login(ANN, PASSWORD, "cookie") }
        val repository = PushNotificationsRepository(
            GetPushNotificationsRemoteDataSource(api.api, api.data),
            ActivatePushNotificationRemoteDataSource(api.api, api.data),
            DeactivatePushNotificationRemoteDataSource(api.api, api.data),
            RegisterPushNotificationTokenRemoteDataSource(api.api, api.data),
            api.data,
        )
        viewModel = PushNotificationViewModel(repository, PushNotificationMapper())
    }

    @After
    fun tearDown() {
        runCatching { api.stop() } // the refusal test has stopped the server already
        // Clears api.base.url so it does not carry into later tests in the same JVM.
        System.clearProperty("api.base.url")
    }

    /** Runs the main looper until [done] holds: the calls themselves run on real threads. */
    private fun settle(done: () -> Boolean = { viewModel.uiState.value.run { pushNotifications.isNotEmpty() && !isLoading } }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Each setting as an (id, isEnabled) pair, in list order.
     */
    private fun onStates() = viewModel.uiState.value.pushNotifications.map { it.id to it.isEnabled }

    @Test
    fun loadsTheSettingsWithTheUsersChoices() {
        viewModel.getPushNotifications()
        settle()

        val state = viewModel.uiState.value
        assertFalse(state.isLoading)
        assertNull(state.error)
        // Setting 1 is on and settings 2 and 3 are off, with titles in the same order.
        assertEquals(listOf(1 to true, 2 to false, 3 to false), onStates())
        assertEquals(listOf("Price changes", "Goals", "Deadline"), state.pushNotifications.map { it.title })
    }

    @Test
    fun switchingOnAndOffPostsAndDeletesAndShowsTheServersList() {
        viewModel.getPushNotifications()
        settle()

        // Index 1 is the setting with id 2.
        viewModel.onPushNotificationSwitched(true, viewModel.uiState.value.pushNotifications[1])
        settle { onStates() == listOf(1 to true, 2 to true, 3 to false) && !viewModel.uiState.value.isLoading }
        assertEquals(listOf(1 to true, 2 to true, 3 to false), onStates())

        viewModel.onPushNotificationSwitched(false, viewModel.uiState.value.pushNotifications[0])
        settle { onStates() == listOf(1 to false, 2 to true, 3 to false) && !viewModel.uiState.value.isLoading }
        assertEquals(listOf(1 to false, 2 to true, 3 to false), onStates())
        assertFalse(viewModel.uiState.value.isLoading)
        // Three requests go to that path across the load and the two switches.
        assertEquals(listOf("user/notifications/", "user/notifications/", "user/notifications/"),
            api.paths.filter { it.startsWith("user/notifications") })
    }

    @Test
    fun aRefusedSwitchIsPutBackEditableWithItsFailure() {
        viewModel.getPushNotifications()
        settle()
        val events = mutableListOf<PushNotificationEvent>()
        // Main.immediate starts collecting at once, so events emitted while settle idles the
        // looper are caught; the job is cancelled at the end.
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.events.collect { events += it } }
        // With the server stopped, the next request fails.
        api.server.stop()

        viewModel.onPushNotificationSwitched(true, viewModel.uiState.value.pushNotifications[2])
        settle { events.isNotEmpty() && !viewModel.uiState.value.isLoading }

        // Setting 3 stays off, and every row is selectable again after the failure.
        assertEquals(listOf(1 to true, 2 to false, 3 to false), onStates())
        assertEquals(listOf(true, true, true), viewModel.uiState.value.pushNotifications.map { it.isSelectable })
        assertFalse(viewModel.uiState.value.isLoading)
        assertEquals(listOf(PushNotificationEvent.Failure.PushNotificationActivationFail), events)
        collecting.cancel()
    }
}
