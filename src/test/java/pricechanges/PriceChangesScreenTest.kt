package pricechanges

import android.os.Looper
import android.widget.TextView
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Taps.await
import start.Taps.forgetStoredData
import start.Taps.tapInDrawer
import start.Taps.views

/** The Price Change Predictor screen in the started app, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PriceChangesScreenTest {
    private var screen: AppStart.Screen? = null

    // The app starts as freshly installed, whatever an earlier screen test stored.
    @Before
    fun freshInstall() = forgetStoredData()

    @After
    fun stop() {
        screen?.server?.stop()
        forgetStoredData()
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
    }

    @Test
    fun theChangeColumnTellsWhenEachPriceChanges() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }.also { screen = it }
        // A squad reload brings every player's price with it.
        screen.tapInDrawer("Reload squad")
        await { (screen.activity as MainActivity).supportFragmentManager.findFragmentByTag("loading_dialog") == null }
        screen.tapInDrawer("Price changes")
        val changes = { views(screen.activity.window.decorView).filter { it.isShown && it.id == R.id.price_change_player_item_change_time }
            .map { (it as TextView).text.toString() } }
        await { changes().isNotEmpty() }
        assertTrue(changes().toString(), changes().isNotEmpty() && changes().all { it in listOf("TNGT", "TOM", ">2") })
    }
}
