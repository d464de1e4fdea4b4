/*
 * Renders one player on the pitch layout with a name, points, kit image, availability icon,
 * captain badge and an "EO" ownership label. The constructor inflates the player layout into this
 * view and binds it once. Every setter writes into that binding and returns the same view, so a
 * caller can chain calls such as resetBackgrounds().setPlayerName(name).setPoints(points). The
 * view keeps one piece of its own state, the SquadSlot passed to setPitchPosition.
 */
package com.velrarel.fantasyfootballfix.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.PitchPlayerBinding
import app.fantasy.model.PlayerAvailability
import app.fantasy.model.SquadSlot

class PitchPlayerView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private lateinit var binding: PitchPlayerBinding
    /**
     * This is lateinit, so reading it before setPitchPosition has run throws
     * UninitializedPropertyAccessException. Only this class can assign it.
     */
    lateinit var playerPitchPosition: SquadSlot
        private set

    init {
        bindViews()
    }

    private fun bindViews() {
        // The layout is inflated with this view as parent, so the binding must exist before any
        // setter runs. The init block ensures that.
        binding = PitchPlayerBinding.bind(inflate(context, R.layout.player, this))
    }

    fun resetBackgrounds(): PitchPlayerView {
        // Both the points text and the name text get the same bench_text_bg drawable.
        binding.pitchPlayerPoints.setBackgroundResource(R.drawable.bench_text_bg)
        binding.pitchPlayerName.setBackgroundResource(R.drawable.bench_text_bg)
        return this
    }

    fun setCaptainBadge(isCaptain: Boolean, isViceCaptain: Boolean, isTripleCaptain: Boolean, isTripleViceCaptain: Boolean): PitchPlayerView {
        binding.captain.apply {
            // The checks run in order, so a triple flag takes priority over the plain one. For
            // example, isCaptain = true with isTripleCaptain = true shows triple_captain.
            when {
                isTripleCaptain -> setImageResource(R.drawable.triple_captain)
                isTripleViceCaptain -> setImageResource(R.drawable.triple_vice_captain)
                isCaptain -> setImageResource(R.drawable.captain)
                isViceCaptain -> setImageResource(R.drawable.vice_captain)
            }
            // When all four flags are false, the image is left as it was and the badge is hidden
            // with GONE.
            visibility = if (isCaptain || isViceCaptain || isTripleCaptain || isTripleViceCaptain) View.VISIBLE else View.GONE
        }
        return this
    }

    fun setEffectiveOwnership(effectiveOwnership: String): PitchPlayerView {
        // The text is used as given. For example, "12.5" becomes "EO 12.5%".
        binding.pitchPlayerEffectiveOwnership.text = "EO $effectiveOwnership%"
        return this
    }

    fun setAvailability(playerAvailability: String?): PitchPlayerView {
        // Turning a possibly null code into an icon is left to
        // PlayerAvailability.getIconResForCode.
        binding.infoCircle.setImageResource(PlayerAvailability.getIconResForCode(playerAvailability))
        return this
    }

    fun setTeamKit(teamKitUrl: String?): PitchPlayerView {
        // With a URL, Coil shows the placeholder shirt while the image loads and then crossfades.
        // With a null URL, the branch below loads the placeholder drawable directly.
        teamKitUrl?.let {
            binding.kit.load(teamKitUrl) {
                crossfade(true)
                placeholder(R.drawable.placeholder_shirt)
            }
        } ?: binding.kit.load(R.drawable.placeholder_shirt)
        return this
    }

    fun setPlayerName(name: String?): PitchPlayerView {
        binding.pitchPlayerName.text = name
        return this
    }

    fun setPitchPosition(playerPitchPosition: SquadSlot): PitchPlayerView {
        this.playerPitchPosition = playerPitchPosition
        return this
    }

    fun setPoints(points: String?): PitchPlayerView {
        binding.pitchPlayerPoints.text = points
        return this
    }
}
