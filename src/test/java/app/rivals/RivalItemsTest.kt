/*
 * Inflates item_rivals_body under AppTheme, binds a RivalBodyItem for a rival with 11 starters and
 * 4 subs, and checks the rows built and the chip text. It also checks that RivalHeaderItem lets a
 * rival's row swipe left only when the row is not the user's own.
 */
package app.rivals

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.binding.RivalPlayerBinding
import app.ui.binding.TeamRankCardBinding
import com.velrarel.fantasyfootballfix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rival.Rival
import rival.RivalPlayer

@RunWith(RobolectricTestRunner::class)
class RivalItemsTest {
    /**
     * Only the name varies from player to player; every other field is fixed.
     */
    private fun player(name: String) = RivalPlayer(true, "", name, "2", false, false, false, false, false)

    /**
     * Starters are P1–P11 and subs S12–S15; the last argument is isUser.
     */
    private fun rival(isUser: Boolean) = Rival(2001, "Ben Ortiz", "Gunners Galore", "61", "711", "120345", true, "bboost",
        (1..11).map { player("P$it") }, (12..15).map { player("S$it") }, isUser)

    @Test
    fun theBodyShowsStartersAndSubsTwoARowAndOnlyOthersRowsSwipe() {
        // The themed wrapper lets the layout's theme attributes resolve when it is inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = TeamRankCardBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_rivals_body, null))

        RivalBodyItem(rival(isUser = false)).bind(binding, 0)

        // Players go two to a row, so 11 starters make 6 rows (the last one half filled) and 4
        // subs make 2 rows.
        assertEquals(6, binding.team.childCount)
        assertEquals(2, binding.subs.childCount)
        val lastStarters = RivalPlayerBinding.bind(binding.team.getChildAt(5))
        assertEquals("P11", lastStarters.player1Name.text.toString())
        // In the sixth row the second slot has no player, and it is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, lastStarters.player2.visibility)
        assertEquals("bboost", binding.activatedChip.text.toString())
        assertEquals(ItemTouchHelper.LEFT, RivalHeaderItem(rival(isUser = false)).swipeDirs)
        // The user's own row gets no swipe direction.
        assertEquals(0, RivalHeaderItem(rival(isUser = true)).swipeDirs)
    }
}
