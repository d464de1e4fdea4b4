/*
 * Shows live gameweek statistics in a pull-to-refresh list made of two Groupie sections: a table
 * of manager averages and a sortable table of players. The fragment turns the view model's uiState
 * flow into LiveData tied to the view lifecycle. On each emission it sets the refresh spinner and
 * rebuilds both sections in full. Swipe-to-refresh and taps on the player header's sort options
 * call the activity-scoped view model. A separate events flow shows a snackbar on a general
 * failure.
 */
package com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.extensions.showSnackbar
import app.fantasy.LiveStatsPlayer
import app.fantasy.ManagerAverages
import app.livestats.PlayersSortOption
import app.livestats.ui.LiveStatsAverageHeaderItem
import app.livestats.ui.LiveStatsAverageItem
import app.livestats.ui.LiveStatsPlayerHeaderItem
import app.livestats.ui.LiveStatsPlayerItem
import app.pricing.NoChangeAnimationItemAnimator
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.LiveStatsBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import emptystate.EmptyTextItem
import java.text.DecimalFormat

@AndroidEntryPoint
class LiveStatsFragment :
    LiveStatsFragmentBase<LiveStatsBinding>(LiveStatsBinding::inflate),
    SwipeRefreshLayout.OnRefreshListener {

    // Shared with the hosting activity
    private val viewModel: LiveStatsViewModel by activityViewModels()

    /**
     * The header stays fixed, and the placeholder text is shown whenever the section has no rows,
     * which happens when the averages list is empty.
     */
    private val averageStatsSection = Section().apply {
        setHeader(LiveStatsAverageHeaderItem())
        setPlaceholder(EmptyTextItem(R.string.empty_average_stats_message))
    }
    /**
     * This section has no fixed header; submitPlayerStats puts a fresh header in as its first item
     * so the header always shows the current sort state.
     */
    private val playerStatsSection = Section()
    /**
     * The order of the add calls fixes the screen order: averages above players.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(averageStatsSection)
        add(playerStatsSection)
    }
    /**
     * Keeps at most one decimal digit and drops a trailing zero, e.g. 52.36 becomes "52.4" and 4.0
     * becomes "4".
     */
    private val decimalFormat = DecimalFormat("#.#")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        binding.recyclerView.apply {
            adapter = groupAdapter
            itemAnimator = NoChangeAnimationItemAnimator()
        }

        observeUiState()
        observeEvents()
    }

    override fun onRefresh() {
        // The spinner is turned off only through setRefreshing, once a later uiState reports
        // isLoading as false.
        viewModel.loadLiveStatsPlayers(true)
    }

    /**
     * Needs at least four entries, read by index into the columns my entry (0), top 10k (1), top
     * 100k (2) and overall (3). Fewer than four throws IndexOutOfBoundsException, and any extra
     * entries are ignored. It always yields five rows in this order: points, points hit, captains
     * played, fixtures played and transfers.
     */
    private fun buildAverageRows(liveAverageStats: List<ManagerAverages>): List<LiveStatsAverageItem> {
        return mutableListOf<LiveStatsAverageItem>().apply {
            // Points section
            val pointsTitle = requireContext().getString(R.string.points)
            val myEntryPoints = decimalFormat.format(liveAverageStats[0].averageGwPoints)
            val top10kPoints = decimalFormat.format(liveAverageStats[1].averageGwPoints)
            val top100kPoints = decimalFormat.format(liveAverageStats[2].averageGwPoints)
            val overallPoints = decimalFormat.format(liveAverageStats[3].averageGwPoints)
            add(
                LiveStatsAverageItem(
                    pointsTitle,
                    myEntryPoints,
                    top10kPoints,
                    top100kPoints,
                    overallPoints
                )
            )

            // Points hit section
            val pointsHitTitle = requireContext().getString(R.string.points_hit)
            val myEntryPointsHit = decimalFormat.format(liveAverageStats[0].averageGwPointsHit)
            val top10kPointsHit = decimalFormat.format(liveAverageStats[1].averageGwPointsHit)
            val top100kPointsHit = decimalFormat.format(liveAverageStats[2].averageGwPointsHit)
            val overallPointsHit = decimalFormat.format(liveAverageStats[3].averageGwPointsHit)
            add(
                LiveStatsAverageItem(
                    pointsHitTitle,
                    myEntryPointsHit,
                    top10kPointsHit,
                    top100kPointsHit,
                    overallPointsHit
                )
            )

            // Captains played section
            val captainsTitle = requireContext().getString(R.string.captains_played)
            val myEntryCaptainsPlayed = decimalFormat.format(liveAverageStats[0].percentCaptainsPlayed)
            val top10kCaptainsPlayed = decimalFormat.format(liveAverageStats[1].percentCaptainsPlayed)
            val top100kCaptainsPlayed = decimalFormat.format(liveAverageStats[2].percentCaptainsPlayed)
            val overallCaptainsPlayed = decimalFormat.format(liveAverageStats[3].percentCaptainsPlayed)
            add(
                LiveStatsAverageItem(
                    captainsTitle,
                    myEntryCaptainsPlayed,
                    top10kCaptainsPlayed,
                    top100kCaptainsPlayed,
                    overallCaptainsPlayed
                )
            )

            // Fixtures played section
            val fixturesTitle = requireContext().getString(R.string.fixtures_played)
            val myEntryFixturesPlayed = decimalFormat.format(liveAverageStats[0].averageFixturesPlayed)
            val top10kFixturesPlayed = decimalFormat.format(liveAverageStats[1].averageFixturesPlayed)
            val top100kFixturesPlayed = decimalFormat.format(liveAverageStats[2].averageFixturesPlayed)
            val overallFixturesPlayed = decimalFormat.format(liveAverageStats[3].averageFixturesPlayed)
            add(
                LiveStatsAverageItem(
                    fixturesTitle,
                    myEntryFixturesPlayed,
                    top10kFixturesPlayed,
                    top100kFixturesPlayed,
                    overallFixturesPlayed
                )
            )

            // Gameweek transfers section
            val transfersTitle = requireContext().getString(R.string.gameweek_transfers)
            val myEntryGwTransfers = decimalFormat.format(liveAverageStats[0].averageGwTransfers)
            val top10kGwTransfers = decimalFormat.format(liveAverageStats[1].averageGwTransfers)
            val top100kGwTransfers = decimalFormat.format(liveAverageStats[2].averageGwTransfers)
            val overallGwTransfers = decimalFormat.format(liveAverageStats[3].averageGwTransfers)
            add(
                LiveStatsAverageItem(
                    transfersTitle,
                    myEntryGwTransfers,
                    top10kGwTransfers,
                    top100kGwTransfers,
                    overallGwTransfers
                )
            )
        }
    }

    /**
     * Only GeneralFailure produces a message; any other event is dropped here, and observeEvents
     * has already filtered on the same case.
     */
    private fun handleState(event: LiveStatsEvent) {
        if (event is LiveStatsEvent.LiveStatsFailure.GeneralFailure) {
            showSnackbar(R.string.live_stats_error_message)
        }
    }

    private fun observeEvents() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after that.
        viewModel.events.asLiveData().observe(viewLifecycleOwner) { event ->
            if (event == LiveStatsEvent.LiveStatsFailure.GeneralFailure) {
                handleState(event)
            }
        }
    }

    private fun observeUiState() {
        // Each emission replaces the full content of both sections instead of patching single
        // rows.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { uiState ->
            setRefreshing(uiState.isLoading)
            submitAverageStats(uiState.average)
            val playersViewState = uiState.playersViewState
            submitPlayerStats(
                isSortedDescending = playersViewState.isSortedDescending,
                sortOption = playersViewState.sortOption,
                players = playersViewState.players
            )
        }
    }

    private fun submitAverageStats(list: List<ManagerAverages>) {
        // An empty list leaves the section with no rows, so its placeholder shows. This check also
        // stops buildAverageRows from indexing into an empty list.
        val items = if (list.isNotEmpty()) {
            buildAverageRows(list)
        } else {
            emptyList()
        }
        // Section.update diffs the new items against the current ones, so only changed rows are
        // redrawn.
        averageStatsSection.update(items)
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    private fun submitPlayerStats(
        isSortedDescending: Boolean,
        sortOption: PlayersSortOption,
        players: List<LiveStatsPlayer>
    ) {
        // The header is rebuilt on every emission. Its click lambdas pass only the chosen option,
        // and the view model decides the resulting order and direction, which come back in the
        // next uiState.
        val headerItem = LiveStatsPlayerHeaderItem(
            isSortedDescending = isSortedDescending,
            sortOption = sortOption,
            onPointsClicked = { viewModel.updateSortOption(PlayersSortOption.POINTS) },
            onEffectivePointsClicked = { viewModel.updateSortOption(PlayersSortOption.EFFECTIVE_POINTS) },
            onRankChangeClicked = { viewModel.updateSortOption(PlayersSortOption.RANK_CHANGE) },
            onEffectiveOwnershipClicked = { viewModel.updateSortOption(PlayersSortOption.EFFECTIVE_OWNERSHIP) }
        )

        val playerItems = players.map { liveStatsPlayer ->
            LiveStatsPlayerItem(liveStatsPlayer)
        }

        // The header is always position 0 of this section. With no players, the section holds only
        // the header, since no placeholder is set here.
        playerStatsSection.update(listOf(headerItem) + playerItems)
    }

    companion object {
        /**
         * Takes no arguments, because all data comes from the activity-scoped view model and not
         * from fragment arguments.
         */
        fun create(): LiveStatsFragment {
            return LiveStatsFragment()
        }
    }
}
