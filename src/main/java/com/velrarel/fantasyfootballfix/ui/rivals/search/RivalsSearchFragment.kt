/*
 * Shows the rivals found for a search term and lets the user add one. The term arrives as a
 * fragment argument from newInstance. onViewCreated sets the title and back handling, creates the
 * adapter, subscribes to the search view model's uiState and events, and then starts the search.
 * Tapping a result asks the search view model to add that rival. A RivalAdded event passes the
 * rival to the activity-scoped RivalsViewModel and leaves the screen, while each error becomes a
 * snackbar or the upgrade dialog.
 */
package com.velrarel.fantasyfootballfix.ui.rivals.search

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.extensions.popBackStack
import app.extensions.setTitle
import app.extensions.showSnackbar
import app.extensions.showUpgradeDialog
import items.RivalItem
import ui.dialogs.UpgradeDialogFragment
import app.search.SearchRival
import app.ui.binding.FragmentRivalsSearchBinding
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.main.MainActivity
import com.velrarel.fantasyfootballfix.ui.rivals.RivalsViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class RivalsSearchFragment :
    HiltRivalsSearchFragment<FragmentRivalsSearchBinding>(FragmentRivalsSearchBinding::inflate) {
    companion object {
        private const val ARG_SEARCH_TERM = "arg_search_term"

        /**
         * onViewCreated reads the term with !!, so a fragment created without this argument throws
         * when its view is built.
         */
        fun newInstance(searchTerm: String): RivalsSearchFragment {
            return RivalsSearchFragment().apply {
                arguments = bundleOf(ARG_SEARCH_TERM to searchTerm)
            }
        }
    }

    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    private lateinit var searchTerm: String

    private val searchViewModel: RivalsSearchViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so the added rival reaches a view model that
     * outlives this screen.
     */
    private val rivalsViewModel: RivalsViewModel by activityViewModels()

    /** The upgrade dialog's action, given at show and again to a dialog restored after recreation. */
    private val openUpgradeScreen: () -> Unit = { (requireActivity() as MainActivity).showUpgradeScreen() }

    /**
     * Three error kinds only show a snackbar. SubscriptionRequired instead opens the upgrade
     * dialog, whose action goes to MainActivity's upgrade screen.
     */
    private fun handleError(error: RivalsSearchEvent.RivalsSearchError) {
        when (error) {
            RivalsSearchEvent.RivalsSearchError.General -> showSnackbar(R.string.rivals_search_error_message)
            RivalsSearchEvent.RivalsSearchError.AddingRival -> showSnackbar(R.string.rivals_add_error_message)
            RivalsSearchEvent.RivalsSearchError.MaxLimitReached -> showSnackbar(R.string.rivals_max_limit_reached_message)
            RivalsSearchEvent.RivalsSearchError.SubscriptionRequired -> {
                val title = getString(R.string.unlock_rivals_title)
                val message = getString(R.string.unlock_rivals_message)

                showUpgradeDialog(title, message, openUpgradeScreen)
            }
        }
    }

    private fun observeState() {
        // The observer is tied to the view lifecycle, so no event is handled while the view is
        // gone.
        searchViewModel.events.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is RivalsSearchEvent.RivalsSearchError -> handleError(it)
                is RivalsSearchEvent.RivalAdded -> {
                    rivalsViewModel.addRival(it.rival)
                    showTitleAndFinish()
                }
            }
        }
    }

    private fun observeResults() {
        searchViewModel.uiState.asLiveData().observe(viewLifecycleOwner) {
            setRefreshing(it.isLoading)
            showResults(it.isLoading, it.results)
        }
    }

    /**
     * Both back press and a successful add end here, so the title set to the search term in
     * onViewCreated is replaced with the rivals title.
     */
    private fun showTitleAndFinish() {
        popBackStack()
        setTitle(getString(R.string.fix_rivals))
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * For example, empty results while loading still update the adapter, to an empty list. Empty
     * results after loading hide the list and show the message with the search term.
     */
    private fun showResults(loading: Boolean, results: List<SearchRival>) {
        val resultsEmpty = results.isEmpty()

        // The "no results" message is only shown once loading has finished.
        if (!resultsEmpty || loading) {
            groupAdapter.update(results.map { item ->
                RivalItem(item) {
                    searchViewModel.addRival(item)
                }
            })
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.noResultsMessage.visibility = View.VISIBLE
            binding.noResultsMessage.text =
                getString(R.string.no_search_results_message, searchTerm)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An upgrade dialog restored after recreation (rotation, process restore) lost the
        // callback show gave it, so it gets the same one again.
        (childFragmentManager.findFragmentByTag("UpgradeDialog") as? UpgradeDialogFragment)
            ?.onUpgradeClick = openUpgradeScreen

        // This callback replaces the default back action for as long as the view exists, so
        // leaving by back also resets the title.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            showTitleAndFinish()
        }

        searchTerm = requireArguments().getString(ARG_SEARCH_TERM)!!
        setTitle(getString(R.string.rivals_search_title, searchTerm))

        groupAdapter = GroupAdapter()

        binding.apply {
            // Pull-to-refresh is turned off, but the spinner is still shown through setRefreshing
            // while loading.
            swipeRefreshLayout.isEnabled = false
            recyclerView.adapter = groupAdapter
        }

        observeResults()
        observeState()

        // The search runs each time the view is created, including after recreation.
        searchViewModel.searchRivals(searchTerm)
    }
}
