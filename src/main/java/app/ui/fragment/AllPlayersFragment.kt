/*
 * Fragment that shows the full list of price-change players, handing loading, sorting and
 * filtering to an injected presenter and drawing results through the PriceChangeView callbacks.
 * The presenter is bound in onViewCreated, unbound in onPause and refreshed in onResume.
 * Swipe-to-refresh logs an analytics event and starts a login check. Header clicks choose a sort
 * tracked in sortState and ascending, search text is debounced before filtering, and event-bus
 * messages redraw the current adapter.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.events.ForceRefreshEvent
import app.events.RefreshListEvent
import app.fantasy.model.PriceChangeSort
import app.pricing.NetworkUtils
import app.pricing.PreferenceStore
import app.watchlist.PriceChangeAdapter
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer
import app.ui.binding.FragmentPriceChangesAllBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges
import timber.log.Timber

class AllPlayersFragment : BaseHiltFragment<FragmentPriceChangesAllBinding>(
    FragmentPriceChangesAllBinding::inflate
), PriceChangeView {

    companion object {

        fun create() = AllPlayersFragment()
    }

    @Inject
    lateinit var presenter: PriceChangePresenter

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Survives recreation: written in onSaveInstanceState and read back in onViewCreated under the
     * same key.
     */
    private var tutorialViewState = 0

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view, savedInstanceState
        )
        setHasOptionsMenu(true)

        // Null on first creation, so the field keeps 0 then.
        savedInstanceState?.let {
            tutorialViewState =
                it.getInt("tutorialViewState")
        }

        presenter.bind()

        // The fragment itself is the refresh listener; onRefresh handles the swipe.
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // Each header sorts by its own column; clicking the header of the column already sorted
        // goes through toggleSortOrder instead of resetting the direction.
        binding.priceChangesTitleBar.priceChangesTitleBarNameAndPos
            .setOnClickListener { onNameSortClick(it) }

        binding.priceChangesTitleBar.priceChangesTitleBarCurrentValue
            .setOnClickListener { onCurrentValueSortClick(it) }

        binding.priceChangesTitleBar.priceChangesTitleBarProgress
            .setOnClickListener { onProgressSortClick(it) }

        binding.priceChangesTitleBar.priceChangesTitleBarPph
            .setOnClickListener { onProgressPerHourSortClick(it) }

        binding.priceChangesTitleBar.priceChangesTitleBarChangeTime
            .setOnClickListener { onChangeTimeSortClick(it) }

        // The debounce waits for a 300 ms pause in typing, so three quick keystrokes send one
        // filter call, not three; the collection is tied to the view lifecycle. The catch only
        // covers errors raised while setting up the flow, not ones thrown later inside onEach.
        try {
            // filter the list as the search text changes, or restore the sort order when blank
            binding.searchBarTextInputEditText.textChanges()
                .debounce(300L)
                .onEach { sequence ->
                    if (sequence.isBlank()) {
                        presenter.applySortOrder()
                    } else {
                        presenter.filterPlayers(sequence.toString())
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error from player search flowable")
        }
    }

    @com.squareup.otto.Subscribe
    fun getForceRefreshMessage(message: ForceRefreshEvent) {
        adapter.notifyDataSetChanged()
    }

    @com.squareup.otto.Subscribe
    fun getRefreshListMessage(message: RefreshListEvent) {
        // Skipped while the fragment is hidden, so a list refresh only redraws when this list is
        // shown.
        if (!isHidden) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun showPlayers(players: List<PriceChangePlayer>) {
        // Each call builds a fresh adapter over the given list and attaches it, replacing the
        // previous one rather than updating it; freeze is called before attaching.
        adapter = PriceChangeAdapter(
            requireContext(),
            eventBus,
            players,
            networkUtils,
            prefs
        )
        adapter.freeze()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Tells RecyclerView that item changes never change its own size, so it can skip
            // relayout of itself.
            setHasFixedSize(true)
            // The qualified this is needed because inside apply a bare adapter means the
            // RecyclerView's own property.
            adapter = this@AllPlayersFragment.adapter
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        // Redraws the list once loading ends and stops the spinner that showLoading started.
        adapter?.notifyDataSetChanged()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showLoading() {
        super.showLoading()
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun showError() {
        Toast.makeText(
            requireContext(),
            R.string.refresh_all_players_error,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showNetworkError() {
        Toast.makeText(
            requireContext(),
            R.string.toast_no_network,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRefresh() {
        // Logs the swipe with the label "All", then hands the refresh to the presenter by way of a
        // login check.
        analytics.logPriceChangesRefresh("All")
        presenter.checkLogin()
    }

    private fun onChangeTimeSortClick(view: View) = sortByChangeTime()

    private fun onNameSortClick(view: View) = sortByName()

    private fun onCurrentValueSortClick(view: View) = sortByCurrentValue()

    private fun onProgressSortClick(view: View) = sortByProgress()

    private fun onProgressPerHourSortClick(view: View) = sortByProgressPerHour()

    /**
     * A click on the column already in sortState calls toggleSortOrder; a click on another column
     * resets ascending to false. E.g. name then change time: the change-time sort starts
     * descending; a second change-time click uses whatever toggleSortOrder leaves.
     */
    private fun sortByChangeTime() {
        if (sortState == PriceChangeSort.CHANGE_TIME.name) {
            toggleSortOrder()
        } else {
            ascending = false
        }
        Timber.i("Sorting all players by change time. Ascending: %s", ascending)
        // Updated only after the comparison above, so that check always sees the previous column.
        sortState = PriceChangeSort.CHANGE_TIME.name
        presenter.sortByChangeTime(ascending)
    }

    /**
     * Same toggle-or-reset rule as sortByChangeTime, keyed on PriceChangeSort.CV.
     */
    private fun sortByCurrentValue() {
        if (sortState == PriceChangeSort.CV.name) {
            toggleSortOrder()
        } else {
            ascending = false
        }
        Timber.i("Sorting all players by current value. Ascending: %s", ascending)
        sortState = PriceChangeSort.CV.name
        presenter.sortByCv(ascending)

    }

    /**
     * Same toggle-or-reset rule, keyed on PriceChangeSort.NAME; a first click on name sorts
     * descending.
     */
    private fun sortByName() {
        if (sortState == PriceChangeSort.NAME.name) {
            toggleSortOrder()
        } else {
            ascending = false
        }
        Timber.i("Sorting all players by name. Ascending: %s", ascending)
        sortState = PriceChangeSort.NAME.name
        presenter.sortByName(ascending)

    }

    /**
     * Same toggle-or-reset rule, keyed on PriceChangeSort.PROGRESS.
     */
    private fun sortByProgress() {
        if (sortState == PriceChangeSort.PROGRESS.name) {
            toggleSortOrder()
        } else {
            ascending = false
        }
        Timber.i("Sorting all players by progress. Ascending: %s", ascending)
        sortState = PriceChangeSort.PROGRESS.name
        presenter.sortByProgress(ascending)

    }

    /**
     * Same toggle-or-reset rule, keyed on PriceChangeSort.PROGRESS_PER_HOUR.
     */
    private fun sortByProgressPerHour() {
        if (sortState == PriceChangeSort.PROGRESS_PER_HOUR.name) {
            toggleSortOrder()
        } else {
            ascending = false
        }
        Timber.i("Sorting all players by progress per hour. Ascending: %s", ascending)
        sortState = PriceChangeSort.PROGRESS_PER_HOUR.name
        presenter.sortByProgressPerHour(ascending)

    }

    /**
     * Unbinds before super.onPause, the reverse of onResume, which calls super first and then
     * refresh.
     */
    override fun onPause() {
        presenter.unbind()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the value is in the bundle that onViewCreated reads back.
        outState.putInt(
            "tutorialViewState", tutorialViewState
        )
        super.onSaveInstanceState(outState)
    }
}
