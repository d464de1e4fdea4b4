/*
 * Builds the price change screen inside the child fragment manager. A view-less watchlist fragment
 * is attached once, then a view pager shows two tab fragments and the tab layout follows the
 * pager. showMySquad moves the pager to the second tab.
 */
package pricechanges

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.extensions.setTitle
import app.pager.TabPagerAdapter
import app.squad.ui.SquadFragment
import app.ui.base.BindingFragmentNoBus
import app.ui.binding.FragmentPriceChangesBinding
import app.ui.fragment.AllPlayersFragment
import app.watchlist.WatchlistFragment
import com.velrarel.fantasyfootballfix.R

/**
 * The "Price Change Predictor" screen: tabs over All players and My Squad, plus the view-less
 * WatchlistFragment that answers the rows' stars while the screen is shown.
 */
class PriceChangesFragment : BindingFragmentNoBus<FragmentPriceChangesBinding>(FragmentPriceChangesBinding::inflate) {

    companion object {
        /**
         * Used to look the watchlist fragment up again, so it is never added a second time.
         */
        private const val WATCHLIST_TAG = "watchlist"

        @JvmStatic
        fun newInstance() = PriceChangesFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.price_change_predictor))
        // After recreation the child fragment manager has brought the watchlist fragment back.
        if (childFragmentManager.findFragmentByTag(WATCHLIST_TAG) == null) {
            childFragmentManager.beginTransaction().add(WatchlistFragment(), WATCHLIST_TAG).commit()
        }
        val titles = listOf(getString(R.string.all_players), getString(R.string.my_squad))
        // Titles and fragments pair by index, so My Squad is index 1, which showMySquad relies on.
        val fragments = listOf<Fragment>(AllPlayersFragment.create(), SquadFragment.newInstance())
        binding.viewpager.adapter = TabPagerAdapter(childFragmentManager, titles, fragments)
        // The tab layout takes its titles from the pager's adapter, so the adapter must be set
        // before this call.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
    }

    fun showMySquad() {
        binding.viewpager.currentItem = 1
    }
}
