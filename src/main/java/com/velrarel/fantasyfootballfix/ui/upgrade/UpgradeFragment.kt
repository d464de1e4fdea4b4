/*
 * Shows the premium upgrade screen: a swipeable pager of feature and plan pages with a dots
 * indicator, an upgrade button and a restore menu action, all driven by an activity-scoped
 * UpgradeViewModel. onViewCreated wires up the button and the menu, then starts four observers.
 * Three of them map slices of the view model's state (loading flag, plan message, screen list)
 * onto views. The fourth collects one-off events and turns them into messages or a back
 * navigation. User actions only call into the view model, and results come back through that state
 * and event stream.
 */
package com.velrarel.fantasyfootballfix.ui.upgrade

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.BindingFragmentNoBus
import com.velrarel.fantasyfootballfix.R
import app.ui.binding.FragmentUpgradeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.popBackStack
import app.extensions.setTitle
import app.extensions.showActivityMessage
import app.extensions.showSnackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class UpgradeFragment : BindingFragmentNoBus<FragmentUpgradeBinding>(
    FragmentUpgradeBinding::inflate
) {

    companion object {
        @JvmStatic
        fun create() = UpgradeFragment()
    }

    /**
     * Scoped to the host activity, so this state outlives the fragment's view and is shared with
     * other fragments of the same activity.
     */
    private val viewModel by activityViewModels<UpgradeViewModel>()

    /**
     * Only these two failure values show a snackbar; any other RestoreFailure is silently ignored.
     */
    private fun showErrorMessage(error: UpgradeEvent.RestoreFailure) {
        if (error == UpgradeEvent.RestoreFailure.FailedUpgrade) {
            showSnackbar(R.string.failed_upgrade)
        } else if (error == UpgradeEvent.RestoreFailure.FailedRestoration) {
            showSnackbar(R.string.failed_restoration)
        }
    }

    /**
     * Success outcomes use the activity-level message, while failures use a snackbar; outcomes not
     * listed here show nothing.
     */
    private fun showSuccessMessage(event: UpgradeEvent.UpgradeOutcome) {
        if (event == UpgradeEvent.UpgradeOutcome.SuccessfulUpgrade) {
            showActivityMessage(R.string.successful_upgrade)
        } else if (event == UpgradeEvent.UpgradeOutcome.SubscriptionStatus.Restored) {
            showActivityMessage(R.string.successful_restoration)
        } else if (event == UpgradeEvent.UpgradeOutcome.SubscriptionStatus.Expired) {
            showActivityMessage(R.string.expired_restoration)
        } else if (event == UpgradeEvent.UpgradeOutcome.SubscriptionStatus.NotPurchased) {
            showActivityMessage(R.string.not_purchased_restoration)
        }
    }

    /**
     * Only Back pops the stack; other navigation events do nothing.
     */
    private fun navigateBack(event: UpgradeEvent.NavigationEvent) {
        if (event == UpgradeEvent.NavigationEvent.Back) {
            popBackStack()
        }
    }

    private fun observeEvents() {
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed;
        // events that match none of the three types are dropped.
        viewModel.getEvents()
            .onEach { event ->
                if (event is UpgradeEvent.UpgradeOutcome) {
                    showSuccessMessage(event)
                } else if (event is UpgradeEvent.NavigationEvent) {
                    navigateBack(event)
                } else if (event is UpgradeEvent.RestoreFailure) {
                    showErrorMessage(event)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeLoading() {
        viewModel.mapState { it.isLoading }
                .observe(viewLifecycleOwner) { value ->
                    binding.swipeRefreshLayout.isRefreshing = value
                }
    }

    private fun observeScreens() {
        viewModel.mapState { it.screens }
            .observe(viewLifecycleOwner) { value ->
                value?.let {
                    // Each emission builds a new adapter, replacing every page, and then the
                    // indicator is rebound to the pager's current adapter.
                    binding.viewPager.adapter = UpgradePagerAdapter(this, value)
                    binding.dotsIndicator.setViewPager2(binding.viewPager)
                }
            }
    }

    private fun observeButtonText() {
        viewModel.mapState { it.selectedPlanMessage }
            .observe(viewLifecycleOwner) { value ->
                value?.let {
                    // The plan message fills the placeholder in upgrade_button_text; a null
                    // message leaves the previous button text in place.
                    val updatedString = getString(R.string.upgrade_button_text, value)
                    binding.upgradeButton.text = updatedString
                }
            }
    }

    private fun onUpgradeClicked(v: View) {
        viewModel.makePurchase(requireActivity())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.upgrade_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Restore returns true to mark the item as handled, and any other item falls through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.restore -> {
            viewModel.restoreSubscription()
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the restore action never appears.
        setHasOptionsMenu(true)
        val title = getString(R.string.fix_premium)
        setTitle(title)

        // The pull gesture is disabled, so the layout acts only as a spinner driven by isLoading.
        binding.swipeRefreshLayout.isEnabled = false

        binding.upgradeButton.setOnClickListener { onUpgradeClicked(it) }

        // Observers start here because viewLifecycleOwner only exists once the view has been
        // created.
        observeLoading()
        observeButtonText()
        observeScreens()
        observeEvents()
    }
}
