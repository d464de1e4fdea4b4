/*
 * Loads matches into the data store through SyncRepository and the StandInApi server, inflates one
 * item_match row under the app theme, and binds MatchItemModel instances into that single view
 * holder. Binding a different match into a holder that already showed one works like a reused row,
 * so two of the tests check that nothing from the earlier bind survives. Results are read back
 * through MatchStatsBinding over the holder's view. The ExpandListener adds the code of each match
 * whose row click reaches it to toggled.
 */
package app.ui.match

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.network.StandInApi
import app.network.StandInApi.Companion.ANN
import app.network.StandInApi.Companion.PASSWORD
import app.network.SyncRepository
import com.squareup.otto.Bus
import app.ui.binding.MatchStatsBinding
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.data.model.Match
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Match rows bound from the matches the API stand-in serves, as the Matches tab stores them. */
@RunWith(RobolectricTestRunner::class)
class MatchItemModelTest {
    private lateinit var api: StandInApi
    private lateinit var matches: List<Match>
    /**
     * The match codes the listener received, in call order.
     */
    private val toggled = mutableListOf<Int>()
    private val listener = MatchItemModel.ExpandListener { _, match, _ -> toggled += match.code }

    @Before
    fun setUp() {
        api = StandInApi()
        val sync = SyncRepository(api.api, Bus(), api.data)
        api.data.setPlProfileCookie("cookie")
        sync.fetchToken(ANN, PASSWORD)
        // The cookie and token come first, so loadMatches runs as a logged-in user; setUp runs
        // again before every test, so each test starts from freshly loaded matches.
        sync.loadMatches()
        matches = api.data.matches
    }

    @After
    fun tearDown() = api.stop()

    private fun row(): MatchItemModel.MatchViewHolder {
        // Wrapped in AppTheme so the layout's themed attributes resolve when it is inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The FrameLayout only supplies layout parameters; attachToRoot is false, so the row stays
        // unattached.
        val view = LayoutInflater.from(context).inflate(R.layout.item_match, FrameLayout(context), false)
        // The holder comes from the model for matches[0]; later binds can put other matches into
        // this same holder.
        return MatchItemModel(matches[0], listener).createViewHolder(view)
    }

    @Test
    fun aStartedMatchShowsItsScorersAssistersAndBonusInTheirRows() {
        val holder = row()
        MatchItemModel(matches[0], listener).bind(holder, 0)

        val binding = MatchStatsBinding.bind(holder.itemView)
        assertEquals("ARS striker (2)", binding.goalsHomePlayers.text.toString())
        // The away side has no scorers, so its row is empty text, not left over from anything
        // else.
        assertEquals("", binding.goalsAwayPlayers.text.toString())
        assertEquals("ARS winger", binding.assistsHomePlayers.text.toString())
        assertEquals("ARS striker (38)", binding.bonus3Players.text.toString())
        assertEquals("3", binding.bonus3.text.toString())
        assertEquals("2 1", "${binding.homeTeamScore.text} ${binding.awayTeamScore.text}")
        assertEquals(View.VISIBLE, binding.bonusGroup.visibility)
    }

    @Test
    fun anUpcomingMatchBoundIntoAStartedMatchsRowDoesNotExpand() {
        val holder = row()
        val upcoming = matches.first { !it.isStarted }
        MatchItemModel(matches[0], listener).bind(holder, 0)
        holder.itemView.performClick()
        MatchItemModel(upcoming, listener).bind(holder, 1)
        holder.itemView.performClick()

        // Only the first click counts: after the upcoming match is bound into the row, the second
        // click never reaches the listener.
        assertEquals(listOf(matches[0].code), toggled)
        // The upcoming match shows its date string unchanged in the kick-off time field.
        assertEquals(upcoming.date, MatchStatsBinding.bind(holder.itemView).kickOffTime.text.toString())
    }

    @Test
    fun anExpandedMatchWithoutScorersBoundIntoARowThatShowedThemHidesTheirSections() {
        val holder = row()
        // expanded is set before bind, so the row is drawn open.
        MatchItemModel(matches[0], listener).apply { expanded = true }.bind(holder, 0)
        // Kicked off, nobody has scored or assisted yet.
        val goalless = matches[1].apply { playerStats.homeGoals.clear(); playerStats.homeAssists.clear() }
        MatchItemModel(goalless, listener).apply { expanded = true }.bind(holder, 1)

        val binding = MatchStatsBinding.bind(holder.itemView)
        // The goals and assists sections hide once there is nothing to list, while the stats group
        // stays visible.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            listOf(binding.goalsGroup.visibility, binding.assistsGroup.visibility, binding.statsGroup.visibility))
    }
}
