/*
 * Launches the whole app through AppStart, opens Gameweek live from the drawer, and checks what
 * the screen shows with Taps helpers that tap views by their text and await conditions. The first
 * test checks the tab titles, the score header and the 15 shown PitchPlayerView slots. After a
 * pass through every tab, it checks that the Team fragment's private pitchPlayerViews list holds
 * only attached views. The second test opens a slot's points tooltip, dismisses it with an outside
 * touch and expects a new popup on the next click. The third uses a second account whose squad
 * brings up a reload prompt.
 */
package app.norrizo

import android.view.MotionEvent
import app.teamfragment.NorriZoTeamFragment
import com.velrarel.fantasyfootballfix.ui.custom_views.PitchPlayerView
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.Taps.await
import start.Taps.tap
import start.Taps.tapInDrawer
import start.Taps.views

/** The Gameweek Live screen in the started app, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class GameweekLiveScreenTest {
    /**
     * JUnit runs this after every test, failed ones included, so each launch starts from
     * AppStart.stop.
     */
    @After
    fun stop() = AppStart.stop()

    @Test
    fun theHostShowsItsTabsAndTheTeamTabThePitchOfTheLoadedSquad() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }
        screen.tapInDrawer("Gameweek live")
        // "150,000" is the last of the header texts checked below, so waiting for it waits for the
        // whole header to be bound.
        await { screen.texts.contains("150,000") }
        // Opening ran latest events, matches and squad; the Team tab shows the stored live squad.
        val texts = screen.texts
        assertTrue(texts.toString(), texts.containsAll(listOf("Team", "Live Stats", "Live feed", "Matches")))
        // The six texts must follow "GW total" directly and in this order, which pairs each label
        // with the value next to it in screen.texts.
        assertEquals(listOf("GW total", "98", "Average", "52", "Live rank", "150,000"), texts.subList(texts.indexOf("GW total"), texts.indexOf("GW total") + 6))
        assertTrue(texts.toString(), texts.containsAll(listOf("Haaland", "EO 38.0%")))
        // Only PitchPlayerView instances with isShown true are counted, so slots that exist but
        // are hidden do not count toward the 15.
        assertEquals(15, shownSlots(screen))

        // After a round trip through the tabs the Team page is built again: still only the squad's 15 slots.
        listOf("Live Stats", "Live feed", "Matches", "Team").forEach { screen.tap(it) }
        // Tapping Team last rebuilds its page, and the same count of 15 shows that the rebuilt
        // page does not add slots to the old ones.
        await { "Haaland" in screen.texts }
        assertEquals(15, shownSlots(screen))
        // The tab keeps only the pitch views of the page it shows now, none of the destroyed one.
        val kept = NorriZoTeamFragment::class.java.getDeclaredField("pitchPlayerViews").apply { isAccessible = true }
            .get(teamTab(screen)) as List<*>
        // Views left over from the destroyed page would be detached from the window, so any
        // leftover makes this check false.
        assertTrue(kept.all { (it as PitchPlayerView).isAttachedToWindow })
    }

    @Test
    fun aPointsTooltipClosedByATapOutsideOpensAgainAtTheNextTapOnItsSlot() {
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }
        screen.tapInDrawer("Gameweek live")
        await { "Haaland" in screen.texts }
        // The slot picked is the first shown PitchPlayerView whose visible texts include the
        // player's name.
        val slot = views(screen.activity.window.decorView).filterIsInstance<PitchPlayerView>()
            .first { it.isShown && "Haaland" in AppStart.visibleTexts(it) }
        // The lambda re-reads the latest popup on every call, because each click may create a new
        // PopupWindow.
        val tooltip = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }

        slot.performClick()
        await { tooltip()?.isShowing == true }
        val first = tooltip()
        // An ACTION_OUTSIDE event, with all times, coordinates and meta state at 0, is sent to the
        // popup content's root view, where the popup handles taps outside itself.
        first.contentView.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        assertFalse(first.isShowing)

        slot.performClick()
        // The comparison uses identity, so reopening must create a new PopupWindow rather than
        // show the dismissed one again.
        await { tooltip() !== first }
        assertTrue(tooltip() !== first && tooltip().isShowing)
    }

    /**
     * The count walks every view under the window's decor view, not only the Team tab's.
     */
    private fun shownSlots(screen: AppStart.Screen) = views(screen.activity.window.decorView).count { it is PitchPlayerView && it.isShown }

    /**
     * The Team fragment is searched for among the child fragments of each top-level fragment;
     * single() fails if none or more than one is found.
     */
    private fun teamTab(screen: AppStart.Screen) = (screen.activity as MainActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<NorriZoTeamFragment>().single()

    @Test
    fun aSquadFetchedBeforeTheDeadlineAsksForAReloadAndItsActionReloads() {
        // This account's stored squad was fetched before the deadline, so opening Gameweek live
        // shows the reload prompt.
        val screen = AppStart.launch("sam@example.com") { it.activity is MainActivity }
        val prompt = "Please reload your squad for the new gameweek"
        screen.tapInDrawer("Gameweek live")
        await { prompt in screen.texts }
        assertTrue(screen.texts.toString(), prompt in screen.texts)

        screen.tap("Reload Squad")
        // The reload is treated as finished once no fragment tagged loading_dialog remains.
        await { (screen.activity as MainActivity).supportFragmentManager.findFragmentByTag("loading_dialog") == null }
        // Gameweek Live opened again asks no more: the reloaded squad is this gameweek's.
        screen.tapInDrawer("Content")
        screen.tapInDrawer("Gameweek live")
        await { "Team" in screen.texts }
        assertTrue(screen.texts.toString(), "Team" in screen.texts && prompt !in screen.texts)
    }
}
