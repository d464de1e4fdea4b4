/*
 * Shows a pull-to-refresh list of blog content cards and hands all loading to an injected
 * presenter, which reports back through the view callbacks for loading state, content, empty state
 * and errors. The refreshing flag follows the spinner state, is kept across recreation through the
 * saved bundle, and is exposed through isRefreshing. onViewCreated sets up the refresh listener
 * and adapter before presenter.start, and onResume forwards to presenter.resume.
 */
package app.ui.blog

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsTracker
import app.ui.binding.FragmentBlogBinding
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class BlogFragment : BaseHiltFragment<FragmentBlogBinding>(FragmentBlogBinding::inflate), BlogView, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        @JvmStatic
        fun newInstance() = BlogFragment()
    }

    @Inject
    lateinit var presenter: BlogPresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    /**
     * True while a refresh is running: a pull gesture or showLoading sets it and hideLoading
     * clears it, so it matches the spinner the presenter controls.
     */
    private var refreshing = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is restored before presenter.start, so it already holds the value from before
        // recreation when the presenter starts.
        if (savedInstanceState != null) {
            refreshing = savedInstanceState.getBoolean("contentFragmentRefreshing")
        }

        // The host must be MainActivity, since this cast throws ClassCastException for any other
        // activity.
        val actionBar = (requireActivity() as MainActivity).supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.content)
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // The adapter has to exist before presenter.start, because showContent and
        // showRefreshError read the lateinit groupAdapter, and reading it before it is assigned
        // throws.
        groupAdapter = GroupAdapter()
        binding.recyclerView.adapter = groupAdapter

        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("contentFragmentRefreshing", refreshing)
        super.onSaveInstanceState(outState)
    }

    override fun onRefresh() {
        // SwipeRefreshLayout already shows its spinner for a user pull, so only the flag is set
        // here, and hideLoading later clears both.
        refreshing = true
        analytics.logBlogRefresh("Blog")
        presenter.refresh()
    }

    override fun showLoading() {
        refreshing = true
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        refreshing = false
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun setContentVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = visibility
    }

    override fun isRefreshing(): Boolean = refreshing

    override fun setEmptyVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.emptyMessage.visibility = visibility
    }

    override fun showContent(contentItems: List<ContentItem>) {
        // An empty list shows the empty message and leaves the adapter untouched, so any cards
        // shown earlier stay in place.
        if (contentItems.isEmpty()) {
            setEmptyVisible(true)
            return
        }
        setEmptyVisible(false)
        groupAdapter.update(contentItems)
    }

    override fun showRefreshError() {
        Toast.makeText(requireContext(), "Refresh blog failed", Toast.LENGTH_SHORT).show()
        // The empty message appears only when no cards were loaded before, so with existing cards
        // the toast alone reports the failure.
        if (groupAdapter.itemCount == 0) {
            setEmptyVisible(true)
        }
    }
}
