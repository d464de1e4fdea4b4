/*
 * Starts MainActivity through the manifest's application against ApiStubServer. It then recreates
 * the activity and checks that restoring the drawer selection neither logs a feature event nor
 * adds another fragment.
 */
package com.velrarel.fantasyfootballfix.ui.main

import android.os.Looper
import apistub.ApiStubServer
import c5.d_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity through the manifest's application and DI, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = ApiStubServer.start()

    @After
    fun stop() {
        server.stop()
        // System properties outlive a test in the same JVM, so both are cleared here.
        System.clearProperty("api.base.url")
        System.clearProperty("api.callbacks.main")
    }

    @Test
    fun recreationRestoresTheDrawerSelectionWithoutRunningTheItemAgain() {
        // Both properties are set before buildActivity, so they are in place when the app sets up.
        System.setProperty("api.base.url", server.baseUrl())
        System.setProperty("api.callbacks.main", "true")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // A drawer item's action logs the item as a selected feature; restoring logs nothing.
        val seldevel = controller.get().analytics.javaClass.getDeclaredField("seldevel")
            .apply { isAccessible = true }.get(controller.get().analytics) as d_2
        assertEquals(emptyList<String>(), seldevel.events.map { it.first })
        // Exactly one fragment, tagged "blog", remains after recreation.
        assertEquals(listOf("blog"), controller.get().supportFragmentManager.fragments.map { it.tag })
    }
}
