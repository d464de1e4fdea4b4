package pricechanges

import android.os.Looper
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart

/** The Price Change Predictor screen in the started app, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PriceChangesScreenTest {
    private var screen: AppStart.Screen? = null

    @After
    fun stop() {
        screen?.server?.stop()
        System.clearProperty("api.base.url")
        System.clearProperty("api.callbacks.main")
    }

    @Test
    fun theScreenShowsAllPlayersAndMySquadTabsWithTheirHeaders() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }.also { screen = it }

        (screen.activity as MainActivity).showPriceChanges()
        shadowOf(Looper.getMainLooper()).idle()

        val header = listOf("Player", "Name / Pos", "Value", "Progress", "Per hour", "Change")
        val texts = screen.texts
        assertEquals(listOf("All players", "My Squad") + header + header, texts.subList(texts.indexOf("All players"), texts.size))
        assertEquals("Price changes", (screen.activity as MainActivity).supportActionBar?.title)
    }
}
