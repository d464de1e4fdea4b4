/*
 * Hosts four tabbed child screens in a view pager and acts as the view that HomePresenter drives.
 * The presenter is bound and refreshed on every resume and unbound on pause, so its callbacks
 * reach this fragment only between those points. Through the view interface it shows or hides the
 * offline reload snackbar, reports login and load errors, and sets the isReloadingSquad flag. That
 * flag is saved with the instance state and restored in onViewCreated. Each tab selection is
 * logged to analytics by its title.
 */
package app.norrizo

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.event.ui.LiveFeedFragment
import app.vellario.VellaRioFragment
import app.pager.TabPagerAdapter
import app.pricing.ErrorMessages
import events.ReloadSquadRequest
import app.teamfragment.NorriZoTeamFragment
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.NorriZoFragmentBinding
import com.velrarel.fantasyfootballfix.ui.gameweek_live.live_stats.LiveStatsFragment
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import timber.log.Timber

class NorriZoFragment : InjectableFragment<NorriZoFragmentBinding>(NorriZoFragmentBinding::inflate), HomeMvpView {
    companion object {
        fun newInstance(): NorriZoFragment = NorriZoFragment()
    }

    /**
     * Written by setRefreshing and read back by isDataLoaded; saved under "isReloadingSquad" so a
     * recreated fragment keeps the value.
     */
    private var isReloadingSquad = false
    /**
     * Built on the first offline message and kept afterwards, so repeated offline calls reuse one
     * snackbar instead of stacking new ones.
     */
    private var reloadSnackbar: Snackbar? = null

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onPause() {
        // Unbinding here pairs with the bind in onResume, so the presenter holds this view only
        // while the fragment is resumed.
        presenter.unbind()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.bind()
        // Refresh runs after bind so the presenter already has this view attached when it starts.
        presenter.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putBoolean("isReloadingSquad", isReloadingSquad)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        (requireActivity() as MainActivity).supportActionBar?.let { actionBar ->
            actionBar.title = getString(R.string.gameweek_live_title)
        }

        savedInstanceState?.let { bundle ->
            isReloadingSquad = bundle.getBoolean("isReloadingSquad")
        }

        // The tab listener indexes this list by tab.position, so the string array needs an entry
        // for each of the four pages built below.
        val tabTitles = listOf(*resources.getStringArray(R.array.gameweek_live_tab_titles))
        val fragments =
            buildList<Fragment> {
                add(NorriZoTeamFragment.newInstance())
                add(LiveStatsFragment.create())
                add(LiveFeedFragment.newInstance())
                add(VellaRioFragment.newInstance())
            }
        binding.viewpager.adapter = TabPagerAdapter(childFragmentManager, tabTitles, fragments)
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabSelected(tab: TabLayout.Tab) {
                    Timber.d("Gameweek Live Tab Clicked: %s", tabTitles[tab.position])
                    analytics.logNorriZoTabSelected(tabTitles[tab.position])
                }
            },
        )
    }

    private fun reloadSquad(view: View) {
        // The reload is not done here; it is posted as a ReloadSquadRequest for whichever event
        // bus subscriber handles it.
        eventBus.post(ReloadSquadRequest())
    }

    override fun showOfflineMessage() {
        // An existing snackbar is shown again only if hidden; otherwise one is built on the
        // activity's gameweek_live_content view. If that view is not found, nothing is shown and
        // reloadSnackbar stays null, so the next call tries again.
        reloadSnackbar?.let { snackbar ->
            if (!snackbar.isShown) {
                snackbar.show()
            }
        } ?: run {
            requireActivity().findViewById<View>(R.id.gameweek_live_content)?.let { rootView ->
                reloadSnackbar =
                    Snackbar.make(
                        rootView,
                        "Please reload your squad for the new gameweek",
                        Snackbar.LENGTH_INDEFINITE,
                    ).setAction("Reload Squad") { reloadSquad(it) }
                reloadSnackbar?.run {
                    setActionTextColor(ContextCompat.getColor(requireContext(), R.color.fff_light_blue))
                    // Inside run, view is the snackbar's own view, so the red background colours
                    // the bar itself.
                    view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fff_error_red))
                    show()
                }
            }
        }
    }

    override fun removeReloadSnackbar() {
        // Only dismisses and keeps the instance, so a later showOfflineMessage shows the same
        // snackbar again.
        reloadSnackbar?.run {
            if (isShown) {
                dismiss()
            }
        }
    }

    override fun showLoginScreen() {
        ErrorMessages.showMessage(requireActivity(), requireContext().getString(R.string.please_login_forgotten_user_refresh_gw_live))
    }

    /**
     * Returns the same flag that setRefreshing writes.
     */
    override fun isDataLoaded(): Boolean = isReloadingSquad

    override fun setRefreshing(refresh: Boolean) {
        isReloadingSquad = refresh
    }

    // The tabs show their own spinners.
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showLoadError() {
        Toast.makeText(context, R.string.refresh_failed, Toast.LENGTH_SHORT).show()
    }
}
