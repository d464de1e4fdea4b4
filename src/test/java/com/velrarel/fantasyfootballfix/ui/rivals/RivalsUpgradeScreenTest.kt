/*
 * Launches the app signed in, opens Rivals from the drawer and searches. A premium dialog then
 * leads to the upgrade screen. The test checks that search and upgrade draw opaque, that the
 * dialog restored after recreation still works, and that the Yearly plan survives paging. It also
 * checks that re-creating the upgrade view shows one message for a failed purchase. screen is a
 * nullable var so the helpers can follow the recreated activity.
 */
package com.velrarel.fantasyfootballfix.ui.rivals

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppStart
import start.Taps.await
import start.Taps.tapInDrawer
import start.Taps.views
import java.time.Duration

/** Rivals, rival search and the upgrade screen in the started app, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RivalsUpgradeScreenTest {
    private var screen: AppStart.Screen? = null

    @After
    fun stop() = AppStart.stop()

    private fun waitFor(text: String) {
        await { screen!!.texts.contains(text) }
        // The message is the full text list, which shows what was on screen when the text was
        // missing.
        assertTrue(screen!!.texts.toString(), screen!!.texts.contains(text))
    }

    /** Taps the list row that shows [text]. */
    private fun tapRow(text: String) {
        // Finds the first shown TextView whose text matches exactly, then climbs to the view whose
        // parent is the RecyclerView, so the click lands on the row itself.
        var view: View = views(screen!!.activity.window.decorView).first { it.isShown && it is TextView && it.text.toString() == text }
        while (view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
    }

    /** The screen drawn alone looks as it does in the window: nothing beneath shows through. */
    private fun assertShowsOnlyItself(view: View) {
        // Draws the view alone into an ARGB bitmap and crops the window screenshot at the view's
        // position to the same size. The two match only if nothing drawn beneath the view shows
        // through.
        val window = screen!!.screenshot()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val alone = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        assertTrue(alone.sameAs(Bitmap.createBitmap(window, at[0], at[1], view.width, view.height)))
    }

    @Test
    fun rivalSearchAndUpgradeShowOnlyThemselvesAndTheChosenPlanStaysChosen() {
        // The local val shadows the property for this test; also assigns it so the helpers see the
        // launched screen.
        val screen = AppStart.launch("ann@example.com") { it.activity is MainActivity }.also { screen = it }
        var activity = screen.activity as MainActivity
        screen.tapInDrawer("Rivals")
        waitFor("Kop Kings")
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Gunners Galore", "Ann's Invincibles", "Search")))

        activity.requireViewById<TextView>(R.id.searchEditText).text = "ortiz"
        activity.requireViewById<View>(R.id.searchButton).performClick()
        waitFor("Spurs Up")
        assertShowsOnlyItself(activity.supportFragmentManager.findFragmentByTag("RivalsSearch")!!.requireView())

        // Adding a rival needs premium: the stand-in answers 402 and the dialog offers the upgrade.
        tapRow("Spurs Up")
        await { ShadowDialog.getLatestDialog() != null }
        // A rotation recreates the screen and restores the dialog; its button still opens the upgrade.
        val shown = ShadowDialog.getLatestDialog()
        activity.recreate()
        // Waits until a different dialog instance, the restored one, is the latest.
        await { ShadowDialog.getLatestDialog() !== shown }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's owner is the recreated activity; the old activity reference no longer holds
        // live views.
        activity = dialog.ownerActivity as MainActivity
        // Rebuilt with the same server, so waitFor and tapRow read the new activity.
        this.screen = AppStart.Screen(activity, screen.server)
        dialog.requireViewById<View>(R.id.button).performClick()
        waitFor("Choose your plan")
        val upgrade = activity.supportFragmentManager.findFragmentByTag("UpgradeFragment")!!.requireView()
        assertShowsOnlyItself(upgrade)

        tapRow("Yearly")
        val pager = upgrade.requireViewById<ViewPager2>(R.id.viewPager)
        // Paging forward and back to page 0 must leave the Yearly choice, and the button text
        // below, unchanged.
        for (page in listOf(1, 2, 3, 2, 1, 0)) {
            pager.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitFor("Choose your plan")
        assertEquals("Upgrade for £29.99/Year (£2.50/month)", upgrade.requireViewById<TextView>(R.id.upgradeButton).text.toString())

        // The upgrade's view made anew (as on return from the back stack) handles each event once:
        // the stand-in store's failed purchase shows one message.
        val fragments = activity.supportFragmentManager
        val fragment = fragments.findFragmentByTag("UpgradeFragment")!!
        // Detaching and then attaching destroys the fragment's view and builds it again, while the
        // fragment itself stays.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        var messages = 0
        (generateSequence(fragment.requireView()) { it.parent as? View }.first { it is CoordinatorLayout || it.id == android.R.id.content } as ViewGroup)
            .setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) { if (child is Snackbar.SnackbarLayout) messages++ }
                override fun onChildViewRemoved(parent: View, child: View) {}
            })
        fragment.requireView().requireViewById<View>(R.id.upgradeButton).performClick()
        await { messages > 0 }
        // Three more seconds of looper time give any duplicate message time to appear before
        // asserting exactly one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, messages)
    }
}
