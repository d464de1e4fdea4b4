package app.event.ui

import android.widget.FrameLayout
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.network.SyncRepository
import com.squareup.otto.Bus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventAdapterTest {
    private val api = StandInApi()

    @After
    fun tearDown() = api.stop()

    @Test
    fun rowsShowTheMinuteTheLabelWithItsDetailAndTheTypeBadge() {
        runBlocking { api.tokens.login(ANN, PASSWORD, "cookie") }
        // Calls run on this thread, so the events are stored before the next line reads them.
        SyncRepository(api.api, Bus(), api.data).loadLatestEvents()
        val adapter = EventAdapter(api.data.getAllEvents())
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // Each row is created with view type 0 and bound to its position. For example, row 0 reads
        // "60 | YELLOW CARD - Gvardiol booked | Y".
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
                .run { listOf(minsText.text, detailText.text, typeText.text).joinToString(" | ") }
        }

        // Type 3 is an assist: its row leaves the minute out.
        assertEquals(listOf("60 | YELLOW CARD - Gvardiol booked | Y", "51 | GOAL - Salah scores | G",
            " | ASSIST - Gabriel assist | A", "23 | GOAL - Saka scores | G"), rows)
    }
}
