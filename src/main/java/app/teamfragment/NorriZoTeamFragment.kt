/*
 * Shows a fantasy squad on a pitch layout inside a swipe-to-refresh screen, together with live
 * totals (gameweek points, average, projected rank). The injected TeamPresenter drives it through
 * the TeamView callbacks. The lifecycle order is bind when the view is created, refresh on resume
 * and unbind on pause. Tapping a player view asks the presenter for that slot, and
 * showPlayerDetails answers with a points Balloon anchored under the matching view. A refreshing
 * flag and the tapped slot's ordinal are kept in fields and carried through saved instance state.
 */
package app.teamfragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsTracker
import app.extensions.getCompatColor
import logging.Logger
import app.fantasy.model.SquadSlot
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.data.model.Live
import com.velrarel.fantasyfootballfix.data.model.PointsPlayer
import app.ui.binding.NorriZoTeamBinding
import com.velrarel.fantasyfootballfix.ui.custom_views.PitchPlayerView
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import java.text.NumberFormat
import javax.inject.Inject

/**
 * The fragment is both the TeamView the presenter talks to and the refresh listener of its own
 * root view, which onViewCreated registers as a SwipeRefreshLayout listener.
 */
class NorriZoTeamFragment : BaseHiltFragment<NorriZoTeamBinding>(NorriZoTeamBinding::inflate), TeamView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected before onViewCreated runs, since that method and every lifecycle override below
     * call it without a null check.
     */
    @Inject
    lateinit var presenter: TeamPresenter

    /**
     * Used only by onRefresh, to record a manual pull-to-refresh.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Mirrors whether the spinner is showing, so isRefreshing can answer without reading the view,
     * and so the state survives recreation through onSaveInstanceState.
     */
    private var refreshing = false
    /**
     * Holds the most recent player points Balloon only; the effective-ownership Balloon is never
     * stored here, so dismissTooltip does not touch it.
     */
    private var tooltip: Balloon? = null
    /**
     * Ordinal of the SquadSlot whose points Balloon is open, or INVALID_INDEX (-1) when none is.
     * Because ordinals start at 0, -1 can never match a real slot.
     */
    private var shownPositionIndex = INVALID_INDEX
    /**
     * Filled by bindPitchPlayers on every view creation and used for two bulk jobs: wiring click
     * listeners and hiding all slots in onSquadDataUpdated.
     */
    private val pitchPlayerViews = mutableListOf<PitchPlayerView>()
    /**
     * Each click handler takes its slot from the view's playerPitchPosition, not from the view's
     * index in this list. The list is emptied first, so a recreated view replaces the destroyed
     * one's slots.
     */
    private fun bindPitchPlayers() {
        pitchPlayerViews.apply {
            clear()
            add(binding.goalkeeper)
            add(binding.defender1)
            add(binding.defender2)
            add(binding.defender3)
            add(binding.defender4)
            add(binding.defender5)
            add(binding.defender5)
            add(binding.midfielder1)
            add(binding.midfielder2)
            add(binding.midfielder3)
            add(binding.midfielder4)
            add(binding.midfielder5)
            add(binding.forward1)
            add(binding.forward2)
            add(binding.forward3)
            add(binding.forward4)
            add(binding.forward5)
            add(binding.subGoalkeeper)
            add(binding.sub1)
            add(binding.sub2)
            add(binding.sub3)
        }

        // Each lambda captures its own view, so the slot is read at click time, after
        // addPlayerPoints has configured the view.
        pitchPlayerViews.forEach { pitchPlayerView ->
            pitchPlayerView.setOnClickListener {
                showPitchPositionSelected(pitchPlayerView.playerPitchPosition)
            }
        }
    }

    /**
     * Besides hiding the view, all four captain flags are cleared, so a badge from the previous
     * squad cannot reappear when the view is shown again for a different player.
     */
    private fun hidePitchPlayer(pitchPlayerView: PitchPlayerView) {
        pitchPlayerView.isVisible = false
        pitchPlayerView.setCaptainBadge(false, false, false, false)
    }

    /**
     * Does nothing when no points Balloon has been stored yet, and in that case the index is left
     * as it is.
     */
    private fun dismissTooltip() {
        tooltip?.let {
            // The index is cleared before dismiss, so it already reads as "none shown" by the time
            // any dismiss callback runs.
            shownPositionIndex = INVALID_INDEX
            it.dismiss()
        }
    }

    /**
     * The caret is drawn at the end of the liveRankValue text. In
     * setCompoundDrawablesWithIntrinsicBounds the arguments are left, top, right and bottom, and 0
     * means no drawable.
     */
    private fun updateRankArrow(isPositive: Boolean) {
        if (isPositive) {
            binding.liveRankValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_caret_up, 0)
        } else {
            binding.liveRankValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_caret_down, 0)
        }
    }

    /**
     * A new Balloon is built on every tap of the button and shown under it. Nothing keeps a
     * reference to it, so repeated taps create separate balloons.
     */
    private fun showEffectiveOwnershipTooltip() {
        // The text is 14sp, and the width ratio of .75 sizes the balloon to three quarters of the
        // screen width. ALIGN_ANCHOR points the arrow at the button. getFont is forced non-null,
        // so a missing font resource throws here. The lifecycle owner is the view's, not the
        // fragment's, tying the balloon to the view's lifetime.
        val tooltip = Balloon.Builder(requireContext())
            .setMargin(DEFAULT_PADDING)
            .setText(getString(R.string.effective_onwership_message))
            .setTextSize(14f)
            .setTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.averta_semibold)!!)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setPadding(16)
            .setWidthRatio(.75f)
            .setCornerRadius(4f)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setTextColor(requireContext().getCompatColor(R.color.white))
            .setBackgroundColor(requireContext().getCompatColor(R.color.fff_dark_blue))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()

        // Anchored under the effectiveOwnershipButton, regardless of which player tooltip may be
        // open.
        tooltip.showAlignBottom(binding.effectiveOwnershipButton)
    }

    /**
     * Inflates the player_points_tooltip layout inside a Balloon, fills in the three numbers and
     * shows it under the given anchor. Both sizes are WRAP, so the balloon is as large as that
     * layout, and the arrow ratio of .5 puts the arrow at its centre.
     */
    private fun showPlayerPointsTooltip(player: PointsPlayer, anchor: View) {
        val balloon = Balloon.Builder(requireContext())
            .setLayout(R.layout.player_points_tooltip)
            .setMargin(DEFAULT_PADDING)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPosition(.5f)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setCornerRadius(4f)
            .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(viewLifecycleOwner)
            .setOnBalloonTouchListener { _, _ -> false }
            // However it closes (a tap outside included), no slot counts as shown any more.
            .setOnBalloonDismissListener { shownPositionIndex = INVALID_INDEX }
            .build()

        // The lookups are forced non-null, so the layout must contain all three ids or this throws
        // before anything is shown.
        val totalView = balloon.getContentView().findViewById<TextView>(R.id.tooltip_points_value)!!
        val bonusView = balloon.getContentView().findViewById<TextView>(R.id.tooltip_bonus_value)!!
        val pointsView = balloon.getContentView().findViewById<TextView>(R.id.tooltip_total_value)!!

        // The ids and the values are paired as written: tooltip_points_value shows gwPtsNoBonus,
        // tooltip_bonus_value shows gwBonus and tooltip_total_value shows gwPts, each as the plain
        // toString of the field.
        totalView.text = player.gwPtsNoBonus.toString()
        bonusView.text = player.gwBonus.toString()
        pointsView.text = player.gwPts.toString()

        // Stored before showing, so a tap that arrives while the balloon is opening already sees a
        // non-null tooltip in showPitchPositionSelected.
        tooltip = balloon
        balloon.showAlignBottom(anchor)
    }

    /**
     * Toggles the points view for a slot. It compares ordinals locally but sends slotId to the
     * presenter. For example, tapping DEFENDER2 with nothing open records DEFENDER2.ordinal and
     * requests DEFENDER2.slotId. Tapping DEFENDER2 again dismisses the balloon. Tapping
     * MIDFIELDER1 instead dismisses the balloon and requests MIDFIELDER1.slotId.
     */
    private fun showPitchPositionSelected(pitchPosition: SquadSlot) {
        // A null tooltip means no points Balloon has been created yet, so nothing needs closing
        // before the request.
        if (tooltip == null) {
            shownPositionIndex = pitchPosition.ordinal
            presenter.showPlayerAtPosition(pitchPosition.slotId)
        } else if (shownPositionIndex != pitchPosition.ordinal) {
            dismissTooltip()
            shownPositionIndex = pitchPosition.ordinal
            presenter.showPlayerAtPosition(pitchPosition.slotId)
        } else if (shownPositionIndex == pitchPosition.ordinal) {
            dismissTooltip()
        }
    }

    /**
     * The flag and the spinner are set together, so isRefreshing and the UI stay in step.
     * hideLoading is the counterpart.
     */
    override fun showLoading() {
        refreshing = true
        binding.root.isRefreshing = true
    }

    /**
     * Resets the pitch before new data arrives. Any slot that does not get an addPlayerPoints call
     * afterwards stays hidden with no captain badge.
     */
    override fun onSquadDataUpdated() {
        pitchPlayerViews.forEach {
            hidePitchPlayer(it)
        }
    }

    /**
     * The presenter is detached before the fragment itself pauses, so it stops talking to this
     * view while the view is paused.
     */
    override fun onPause() {
        presenter.unbind()
        super.onPause()
    }

    override fun showNetworkError() {
        Toast.makeText(context, getString(R.string.toast_no_network), Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs after super, so the fragment is resumed before the presenter's refresh can call back
     * into showLoading or addPlayerPoints.
     */
    override fun onResume() {
        super.onResume()
        presenter.refresh()
    }

    /**
     * Answers from the field rather than from binding.root, so the value is available from
     * restored state as well.
     */
    override fun isRefreshing(): Boolean {
        return refreshing
    }

    /**
     * The keys written here are read back in onViewCreated. The shown index is an ordinal, not a
     * slotId, matching how showPitchPositionSelected compares it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(REFRESHING_STATE, refreshing)
        outState.putInt(PLAYER_SHOWING_POINTS, shownPositionIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state is restored before any listener is wired or the presenter is bound, so the
        // first callbacks see the restored flag and index. With no saved bundle, the field
        // defaults (false and -1) remain.
        savedInstanceState?.let {
            refreshing = it.getBoolean(REFRESHING_STATE)
            shownPositionIndex = it.getInt(PLAYER_SHOWING_POINTS)
        }

        // Pull-to-refresh calls onRefresh on this fragment.
        binding.root.setOnRefreshListener(this)

        // Called on every view creation so the list and the click listeners refer to the current
        // binding's views.
        bindPitchPlayers()

        binding.effectiveOwnershipButton.setOnClickListener {
            showEffectiveOwnershipTooltip()
        }

        // Bound last, after all views and listeners are in place.
        presenter.bind()
    }

    /**
     * Records the manual refresh under the "Team" label, then asks the presenter for fresh team
     * data. showLoading and hideLoading control the spinner.
     */
    override fun onRefresh() {
        analytics.logNorriZoRefresh("Team")
        presenter.refreshTeamData()
    }

    /**
     * Picks the anchor view for the points Balloon from the player's positionIndex. For example, a
     * slot id that maps to SUB2 anchors the balloon under binding.sub2.
     */
    override fun showPlayerDetails(pointsPlayer: PointsPlayer) {
        // If fromSlotId finds no slot, nothing is shown and nothing is logged, unlike
        // addPlayerPoints, which logs a warning.
        SquadSlot.fromSlotId(pointsPlayer.positionIndex)?.let {
            when (it) {
                SquadSlot.GOALKEEPER -> showPlayerPointsTooltip(pointsPlayer, binding.goalkeeper)
                SquadSlot.DEFENDER1 -> showPlayerPointsTooltip(pointsPlayer, binding.defender1)
                SquadSlot.DEFENDER2 -> showPlayerPointsTooltip(pointsPlayer, binding.defender2)
                SquadSlot.DEFENDER3 -> showPlayerPointsTooltip(pointsPlayer, binding.defender3)
                SquadSlot.DEFENDER4 -> showPlayerPointsTooltip(pointsPlayer, binding.defender4)
                SquadSlot.DEFENDER5 -> showPlayerPointsTooltip(pointsPlayer, binding.defender5)
                SquadSlot.MIDFIELDER1 -> showPlayerPointsTooltip(pointsPlayer, binding.midfielder1)
                SquadSlot.MIDFIELDER2 -> showPlayerPointsTooltip(pointsPlayer, binding.midfielder2)
                SquadSlot.MIDFIELDER3 -> showPlayerPointsTooltip(pointsPlayer, binding.midfielder3)
                SquadSlot.MIDFIELDER4 -> showPlayerPointsTooltip(pointsPlayer, binding.midfielder4)
                SquadSlot.MIDFIELDER5 -> showPlayerPointsTooltip(pointsPlayer, binding.midfielder5)
                SquadSlot.FORWARD1 -> showPlayerPointsTooltip(pointsPlayer, binding.forward1)
                SquadSlot.FORWARD2 -> showPlayerPointsTooltip(pointsPlayer, binding.forward2)
                SquadSlot.FORWARD3 -> showPlayerPointsTooltip(pointsPlayer, binding.forward3)
                SquadSlot.FORWARD4 -> showPlayerPointsTooltip(pointsPlayer, binding.forward4)
                SquadSlot.FORWARD5 -> showPlayerPointsTooltip(pointsPlayer, binding.forward5)
                SquadSlot.SUB_GOALKEEPER -> showPlayerPointsTooltip(pointsPlayer, binding.subGoalkeeper)
                SquadSlot.SUB1 -> showPlayerPointsTooltip(pointsPlayer, binding.sub1)
                SquadSlot.SUB2 -> showPlayerPointsTooltip(pointsPlayer, binding.sub2)
                SquadSlot.SUB3 -> showPlayerPointsTooltip(pointsPlayer, binding.sub3)
            }
        }
    }

    /**
     * Fills the header totals and chooses the rank caret. The position argument plays no part
     * here.
     */
    override fun showLiveData(live: Live, position: Int) {
        binding.gwTotalValue.text = live.gwPts.toString()
        binding.fplAverageValue.text = live.average.toString()
        // NumberFormat.getInstance() uses the device's default locale, so a projected rank of
        // 1234567 shows as 1,234,567 in an English locale but with other grouping separators
        // elsewhere.
        binding.liveRankValue.text = NumberFormat.getInstance().format(live.projectedRank).toString()

        // greenArrow selects the up caret, and false selects the down caret.
        updateRankArrow(live.greenArrow)
    }

    @SuppressLint("RtlHardcoded")
    override fun addPlayerPoints(pointsPlayer: PointsPlayer) {
        // Maps positionIndex to a SquadSlot and fills the matching view. The elvis branch runs
        // only when fromSlotId returns null, because every branch of the let returns a non-null
        // value, including the early return@let in FORWARD4.
        SquadSlot.fromSlotId(pointsPlayer.positionIndex)?.let {
            when (it) {
                // Each setter returns the view, so the calls chain. The final isVisible = true
                // undoes the hiding done in onSquadDataUpdated. The slot constant passed to
                // setPitchPosition is the same one this branch matched.
                SquadSlot.GOALKEEPER -> {
                    binding.goalkeeper.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.GOALKEEPER)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.DEFENDER1 -> {
                    binding.defender1.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.DEFENDER1)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.DEFENDER2 -> {
                    binding.defender2.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.DEFENDER2)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.DEFENDER3 -> {
                    binding.defender3.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.DEFENDER3)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.DEFENDER4 -> {
                    binding.defender4.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.DEFENDER4)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.DEFENDER5 -> {
                    binding.defender5.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.DEFENDER5)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.MIDFIELDER1 -> {
                    binding.midfielder1.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.MIDFIELDER1)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.MIDFIELDER2 -> {
                    binding.midfielder2.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.MIDFIELDER2)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.MIDFIELDER3 -> {
                    binding.midfielder3.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.MIDFIELDER3)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.MIDFIELDER4 -> {
                    binding.midfielder4.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.MIDFIELDER4)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.MIDFIELDER5 -> {
                    binding.midfielder5.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.MIDFIELDER5)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.FORWARD1 -> {
                    binding.forward1.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.FORWARD1)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.FORWARD2 -> {
                    binding.forward2.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.FORWARD2)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.FORWARD3 -> {
                    binding.forward3.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.FORWARD3)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                SquadSlot.FORWARD4 -> {
                    binding.forward4.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.FORWARD4)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }

                    // When FORWARD4 arrives, the outcome depends on whether FORWARD3 was already
                    // made visible by an earlier call. If it was, nothing more changes. If not,
                    // forwards 1, 3 and 5 are set INVISIBLE, which keeps their space in the
                    // layout, unlike the gone state the isVisible extension uses when set to
                    // false.
                    if (binding.forward3.isVisible) {
                        return@let
                    } else {
                        // These views are only made invisible, not changed. A later FORWARD1,
                        // FORWARD3 or FORWARD5 call sets isVisible = true and shows that view
                        // again. For example, the order FORWARD4, FORWARD3 leaves forward3 shown,
                        // while forward1 and forward5 stay invisible unless they also arrive.
                        binding.forward1.visibility = View.INVISIBLE
                        binding.forward3.visibility = View.INVISIBLE
                        binding.forward5.visibility = View.INVISIBLE
                    }
                }
                SquadSlot.FORWARD5 -> {
                    binding.forward5.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setPitchPosition(SquadSlot.FORWARD5)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .setAvailability(pointsPlayer.piStatus)
                            .isVisible = true
                    }
                }
                // The bench branches differ from the pitch branches in two ways: availability is
                // set before the slot, and only these four call resetBackgrounds before being
                // shown.
                SquadSlot.SUB_GOALKEEPER -> {
                    binding.subGoalkeeper.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setAvailability(pointsPlayer.piStatus)
                            .setPitchPosition(SquadSlot.SUB_GOALKEEPER)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .resetBackgrounds()
                            .isVisible = true
                    }
                }
                SquadSlot.SUB1 -> {
                    binding.sub1.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setAvailability(pointsPlayer.piStatus)
                            .setPitchPosition(SquadSlot.SUB1)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .resetBackgrounds()
                            .isVisible = true
                    }
                }
                SquadSlot.SUB2 -> {
                    binding.sub2.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setAvailability(pointsPlayer.piStatus)
                            .setPitchPosition(SquadSlot.SUB2)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .resetBackgrounds()
                            .isVisible = true
                    }
                }
                SquadSlot.SUB3 -> {
                    binding.sub3.apply {
                        setPlayerName(pointsPlayer.knownName)
                            .setPoints(pointsPlayer.gwPts.toString())
                            .setCaptainBadge(pointsPlayer.isCaptain, pointsPlayer.isViceCaptain, pointsPlayer.isTripleCaptain, pointsPlayer.isTripleViceCaptain)
                            .setTeamKit(pointsPlayer.teamShirtUrl)
                            .setAvailability(pointsPlayer.piStatus)
                            .setPitchPosition(SquadSlot.SUB3)
                            .setEffectiveOwnership(pointsPlayer.effectiveOwnership.toString())
                            .resetBackgrounds()
                            .isVisible = true
                    }
                }
            }
        } ?: Logger.warning("Player doesn't have a corresponding PlayerPitchPosition")
    }

    /**
     * Clears both the flag and the spinner. A swipe that started the refresh is stopped here as
     * well.
     */
    override fun hideLoading() {
        refreshing = false
        binding.root.isRefreshing = false
    }

    /**
     * The two string keys are used only in the saved-state bundle. DEFAULT_PADDING is the margin
     * given to both balloons.
     */
    companion object {
        private const val REFRESHING_STATE = "teamFragmentRefreshing"
        private const val PLAYER_SHOWING_POINTS = "playerShowingPoints"
        private const val DEFAULT_PADDING = 8
        /**
         * Sentinel for "no points balloon shown", used by the field default, dismissTooltip and
         * the balloon's dismiss listener.
         */
        private const val INVALID_INDEX = -1
        /**
         * Takes no arguments and puts nothing in the fragment's arguments. All data comes from the
         * presenter after onViewCreated.
         */
        fun newInstance(): NorriZoTeamFragment {
            return NorriZoTeamFragment()
        }
    }
}
