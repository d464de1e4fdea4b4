package app.norrizo

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.pricing.PreferenceStore
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppStart

/** The Gameweek Live screen in the started app, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameweekLiveScreenTest {
    private var screen: AppStart.Screen? = null

    @After
    fun stop() {
        screen?.server?.stop()
        System.clearProperty("api.base.url")
        System.clearProperty("api.callbacks.main")
    }

    @Test
    fun theHostShowsItsTabsAndTheTeamTabThePitchOfTheLoadedSquad() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The game site's sign-in leaves this cookie; the token request sends it.
        PreferenceStore(RuntimeEnvironment.getApplication()).putString("plProfileCookie", "cookie")
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }.also { screen = it }
        (screen.activity as MainActivity).showNorriZo()
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end && !screen.texts.contains("150,000"))
        // Opening ran latest events, matches and squad; the Team tab shows the stored live squad.
        val texts = screen.texts
        assertTrue(texts.toString(), texts.containsAll(listOf("Team", "Live Stats", "Live feed", "Matches")))
        assertEquals(listOf("GW total", "98", "Average", "52", "Live rank", "150,000"), texts.subList(texts.indexOf("GW total"), texts.indexOf("GW total") + 6))
        assertTrue(texts.toString(), texts.containsAll(listOf("Haaland", "EO 38.0%")))
    }
}
