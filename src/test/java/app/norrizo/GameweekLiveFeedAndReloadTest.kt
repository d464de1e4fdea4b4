package app.norrizo

import android.widget.TextView
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.Taps.await
import start.Taps.forgetStoredData
import start.Taps.tap
import start.Taps.tapInDrawer
import start.Taps.views

/** Gameweek Live as the stand-in's users see it: the live feed's badges and the reload prompt. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class GameweekLiveFeedAndReloadTest {
    private var screen: AppStart.Screen? = null

    @After
    fun stop() {
        screen?.server?.stop()
        forgetStoredData()
        System.clearProperty("api.base.url")
        System.clearProperty("api.callbacks.main")
    }

    private fun AppStart.Screen.badges() =
        views(activity.window.decorView).filter { it.isShown && it.id == R.id.event_item_icon }.map { (it as TextView).text.toString() }

    @Test
    fun theLiveFeedShowsGoalAssistAndCardBadges() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }.also { screen = it }
        screen.tapInDrawer("Gameweek live")
        screen.tap("Live feed")
        await { screen.badges().size == 4 }
        assertEquals(listOf("Y", "G", "A", "G"), screen.badges())
    }

    @Test
    fun aSquadFetchedBeforeTheDeadlineAsksForAReloadAndItsActionReloads() {
        val screen = AppStart.launch("sam@example.com") { it.activity is MainActivity }.also { screen = it }
        val prompt = "Please reload your squad for the new gameweek"
        screen.tapInDrawer("Gameweek live")
        await { prompt in screen.texts }
        assertTrue(screen.texts.toString(), prompt in screen.texts)

        screen.tap("Reload Squad")
        await { (screen.activity as MainActivity).supportFragmentManager.findFragmentByTag("loading_dialog") == null }
        // Gameweek Live opened again asks no more: the reloaded squad is this gameweek's.
        screen.tapInDrawer("Content")
        screen.tapInDrawer("Gameweek live")
        await { "Team" in screen.texts }
        assertTrue(screen.texts.toString(), "Team" in screen.texts && prompt !in screen.texts)
    }
}
