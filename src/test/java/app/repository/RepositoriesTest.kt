/*
 * Exercises api.tokens login, RivalsRepository and LoginEventsRepository against StandInApi.
 * There, api.paths shows the order of requests and api.server changes how the server answers.
 * setUp wires RivalsRepository from four remote sources and a RivalsMapper, all sharing api.api
 * and api.data. Each test runs its suspend calls inside runBlocking, usually logs in first, and
 * then checks the stored token, the retry after an expired token, the premium and count limits on
 * rivals, and login events that are served from storage on the second load.
 */
package app.repository

import app.data.remote.AddRivalRemoteSource
import app.data.remote.GetAllLoginEventsRemoteDataSource
import app.data.remote.GetRivalsRemoteDataSource
import app.data.remote.RemoveRivalRemoteDataSource
import app.data.remote.SearchRivalsRemoteDataSource
import app.mapper.RivalsMapper
import app.migration.Result
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.search.SearchRival
import com.velrarel.fantasyfootballfix.data.model.Event
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private lateinit var api: StandInApi
    private lateinit var rivals: RivalsRepository

    @Before
    fun setUp() {
        api = StandInApi()
        rivals = RivalsRepository(GetRivalsRemoteDataSource(api.api), RemoveRivalRemoteDataSource(api.api, api.data),
            SearchRivalsRemoteDataSource(api.api, api.data), AddRivalRemoteSource(api.api, api.data), RivalsMapper())
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun loginStoresTheTokenWithOneSchemeAndItsExpiry() = runBlocking {
        assertTrue(api.tokens.login(ANN, PASSWORD, "cookie") is Result.Success)

        // The stored token must be "JWT " followed by lowercase hex digits, and the token itself
        // is passed as the failure message.
        assertTrue(api.data.token, api.data.token.matches(Regex("JWT [0-9a-f]+")))
        assertTrue(api.tokens.getTokenExpiry()!!.isAfter(Instant.now()))
        // A repository call with the stored token succeeds, which shows the token is usable as
        // stored.
        assertTrue(rivals.getRivals() is DataResult.Success)
    }

    @Test
    fun aWrongPasswordFailsWithTheServersMessage() = runBlocking {
        // The cast throws, and so fails the test, if the login does not return Result.Error.
        val result = api.tokens.login(ANN, "wrong", "cookie") as Result.Error

        assertEquals("Unable to log in with provided credentials.", result.exception.message)
        assertEquals(400, result.code)
        assertEquals("", api.data.token)
    }

    @Test
    fun aRejectedTokenIsRenewedWithTheStoredCredentialsAndTheCallRetriedOnce() = runBlocking {
        api.tokens.login(ANN, PASSWORD, "cookie")
        val oldToken = api.data.token
        // From here the server rejects existing tokens, so the next rivals call is refused once.
        api.server.expireTokens()
        api.paths.clear()

        assertTrue(rivals.getRivals() is DataResult.Success)
        // Rivals is refused, then user/ is requested to get a new token, and then rivals is tried
        // once more; a second retry would add a fourth path.
        assertEquals(listOf("user/squad/rivals/", "user/", "user/squad/rivals/"), api.paths)
        assertNotEquals(oldToken, api.data.token)
    }

    @Test
    fun rivalsAreListedAddedWithinTheLimitsRemovedAndSearched() = runBlocking {
        api.tokens.login(ANN, PASSWORD, "cookie")
        val listed = (rivals.getRivals() as DataResult.Success).data
        // Three rivals come back in the server's order.
        assertEquals(listOf(1001, 2001, 2002), listed.map { it.fantasyId })

        // Without premium, an add fails with SubscriptionRequiredFailure before any limit is
        // reached.
        assertEquals(DataResult.Failure.SubscriptionRequiredFailure, rivals.addRival(2003))
        api.server.setPremium(ANN, true)
        // With premium, three more fit, giving six rivals in all, and a seventh (2006) returns
        // MaxLimitReachedFailure.
        for (id in 2003..2005) assertTrue(rivals.addRival(id) is DataResult.Success)
        assertEquals(DataResult.Failure.MaxLimitReachedFailure, rivals.addRival(2006))

        // The removed rival is listed[1], which is 2001; the remaining ones keep their order, with
        // the added ones after them.
        assertTrue(rivals.removeRival(RivalsMapper().map(listed[1])) is DataResult.Success)
        assertEquals(listOf(1001, 2002, 2003, 2004, 2005), (rivals.getRivals() as DataResult.Success).data.map { it.fantasyId })
        // 2001 is still a search result just after its removal, so searching does not filter out
        // the current rival list.
        assertEquals(listOf(SearchRival(2001, "Gunners Galore", "Ben Ortiz"), SearchRival(2003, "Spurs Up", "Dan Ortiz")),
            (rivals.searchRivals("ortiz") as DataResult.Success).data)
    }

    @Test
    fun loginEventsLoadedOnceAreReadBackFromStorage() = runBlocking {
        api.tokens.login(ANN, PASSWORD, "cookie")
        val events = LoginEventsRepository(api.data, GetAllLoginEventsRemoteDataSource(api.api, api.data))
        // Passing true fetches from the server and stores the events; with false, the next call
        // makes no request at all.
        events.loadLoginEvents(true)
        api.paths.clear()

        val cached = (events.loadLoginEvents(false) as Result.Success).data as List<*>
        assertTrue(cached.isNotEmpty())
        // The result is compared with what api.data.getAllEvents holds, which shows it was read
        // back from storage.
        assertEquals(api.data.getAllEvents().map { it.detail }, cached.map { (it as Event).detail })
        assertTrue(api.paths.isEmpty())
    }
}
