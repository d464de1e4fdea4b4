/*
 * Calls LoginUseCase directly against StandInApi, building the profile repository over the same
 * api and data and seldevel through i_2.a. Each test checks the returned Result, the ordered
 * request paths, seldevel.userId and the stored profile cookie.
 */
package com.velrarel.fantasyfootballfix.ui.login

import android.app.Application
import app.data.mapper.UserProfileMapper
import app.data.remote.UserProfileRemoteDataSource
import app.migration.Result
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.repository.UserProfileRepository
import c5.i_2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginUseCaseTest {
    private lateinit var api: StandInApi
    private val seldevel = i_2.a(RuntimeEnvironment.getApplication(), "account", "app") {}
    private lateinit var useCase: LoginUseCase

    @Before
    fun setUp() {
        api = StandInApi()
        val profiles = UserProfileRepository(UserProfileRemoteDataSource(api.api, api.data), UserProfileMapper())
        useCase = LoginUseCase(api.tokens, profiles, seldevel)
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun logsInWithTheProfileCookieThenIdentifiesTheUser() {
        val result = runBlocking { useCase(ANN, PASSWORD, "1001") }

        assertEquals(Result.Success(Unit), result)
        // The token request must come before the profile request, and there is exactly one of
        // each.
        assertEquals(listOf("user/", "user/profile/"), api.paths)
        assertEquals("sd-1001", seldevel.userId)
        assertEquals("1001", api.data.plProfileCookie)
    }

    @Test
    fun aRefusedLoginIsReturnedWithoutFetchingTheProfile() {
        val result = runBlocking { useCase(ANN, "wrong", "1001") }

        assertTrue(result is Result.Error)
        assertEquals(400, (result as Result.Error).code)
        // A refused login stops after user/: the result is the 400 error, there is no profile
        // request, and userId stays null.
        assertEquals(listOf("user/"), api.paths)
        assertNull(seldevel.userId)
    }
}
