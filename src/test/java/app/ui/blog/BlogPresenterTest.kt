/*
 * Drives BlogPresenter with a ContentRepository over StandInApi, sharing one Bus, and records view
 * calls as strings. The tests check the sequence for a normal start and resume, for an empty blog,
 * and for a pull that fails with 500 and then succeeds. The ids of shown items are recorded in the
 * order the view receives them, and api.paths shows how many blog requests were made.
 */
package app.ui.blog

import app.network.ContentRepository
import app.network.StandInApi
import com.squareup.otto.Bus
import com.velrarel.fantasyfootballfix.data.model.Content
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlogPresenterTest {
    private lateinit var api: StandInApi
    private lateinit var presenter: BlogPresenter
    private val view = RecordingView()

    @Before
    fun setUp() {
        api = StandInApi()
        val bus = Bus()
        presenter = BlogPresenter(view, ContentRepository(api.api, bus, api.data), bus)
    }

    @After
    fun tearDown() = api.stop()

    @Test
    fun entriesReachTheViewInTheServersOrder() {
        presenter.start()
        // start and resume together make only one blog request, as the paths check below shows.
        presenter.resume()

        // The ids 1, 9, 2 are not sorted, so the view gets the server's order.
        assertEquals(listOf("showLoading", "hideLoading", "contentVisible=true", "showContent=[1, 9, 2]", "hideLoading"), view.calls)
        assertEquals(listOf("blog"), api.paths)
        // The third shown item must match, field by field, an item built from this Content.
        assertTrue(view.shown[2].hasSameContentAs(ContentItem(Content(2, "2024-11-13", "Price change report",
            "The week's risers and fallers", "https://blog.example/prices", null))))
    }

    @Test
    fun anEmptyListGivesTheEmptyState() {
        api.server.clearBlog()
        presenter.start()

        // An empty list hides the content and shows nothing, and setEmptyVisible is not among the
        // calls.
        assertEquals(listOf("showLoading", "hideLoading", "contentVisible=false", "showContent=[]"), view.calls)
    }

    @Test
    fun aServerErrorGivesTheRefreshErrorWithLoadingHidden() {
        api.server.setOutage(500)
        presenter.refresh()
        // The failure unregistered the presenter, so the next pull registers and loads again.
        api.server.setOutage(0)
        presenter.refresh()

        // The failed pull gives hideLoading then showRefreshError; the second gives hideLoading,
        // content visible and all three entries.
        assertEquals(listOf("hideLoading", "showRefreshError", "hideLoading", "contentVisible=true", "showContent=[1, 9, 2]"), view.calls)
    }

    private class RecordingView : BlogView {
        val calls = mutableListOf<String>()
        var shown = emptyList<ContentItem>()
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun setContentVisible(visible: Boolean) { calls += "contentVisible=$visible" }
        /**
         * isRefreshing is always false here.
         */
        override fun isRefreshing() = false
        override fun setEmptyVisible(visible: Boolean) { calls += "emptyVisible=$visible" }
        /**
         * Only the ids are recorded, so the call string checks order; the full items are kept in
         * shown for comparing content.
         */
        override fun showContent(contentItems: List<ContentItem>) { shown = contentItems; calls += "showContent=${contentItems.map { it.getId() }}" }
        override fun showRefreshError() { calls += "showRefreshError" }
    }
}
