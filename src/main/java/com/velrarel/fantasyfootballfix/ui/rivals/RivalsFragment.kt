/*
 * Shows the user's rivals as expandable entries under a search box, and lets the user pull to
 * refresh, search for rivals and swipe one away to remove it. All data comes from an
 * activity-scoped view model through two streams. The uiState stream redraws the list and the
 * refresh spinner. The events stream shows snackbars, resets the search box or opens the search
 * screen. Swipe and search only call the view model; the list is redrawn solely from uiState.
 */
package com.velrarel.fantasyfootballfix.ui.rivals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.extensions.setTitle
import app.extensions.showSnackbar
import app.pricing.NoChangeAnimationItemAnimator
import app.rivals.RivalBodyItem
import app.rivals.RivalHeaderItem
import app.rivals.RivalSearchItem
import app.ui.binding.FragmentRivalsBinding
import com.velrarel.fantasyfootballfix.R
import com.velrarel.fantasyfootballfix.ui.SwipeDeleteCallback
import com.velrarel.fantasyfootballfix.ui.rivals.search.RivalsSearchFragment
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import rival.Rival

class RivalsFragment : HiltRivalsFragment<FragmentRivalsBinding>(
    FragmentRivalsBinding::inflate
), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        @JvmStatic
        fun newInstance() = RivalsFragment()
    }

    /**
     * Scoped to the activity, so other fragments in the same activity get this same view model
     * instance.
     */
    private val viewModel: RivalsViewModel by activityViewModels()

    private val headerGroup = Section().apply { add(createSearchItem()) }
    private val rivalsGroup = Section()

    /**
     * The header section is added first, so the search item always sits at adapter position 0,
     * which the RivalAdded handler relies on.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        this.add(headerGroup)
        this.add(rivalsGroup)
    }

    private fun createSearchItem(): RivalSearchItem {
        // The lambda reads viewModel only when a search fires, so building this item in a field
        // initializer does not touch the view model during construction.
        // An empty term opens no search, so the server is not asked.
        return RivalSearchItem(onSearchTriggered = { if (it.isNotBlank()) viewModel.searchRivals(it) })
    }

    /**
     * Lazy because requireContext and getString need an attached fragment; the first read happens
     * in onViewCreated when the touch helper is attached.
     */
    private val swipeCallback: SwipeDeleteCallback by lazy {
        object : SwipeDeleteCallback(
            requireContext(),
            R.color.fff_bright_red,
            getString(R.string.delete),
            R.font.averta_semibold,
            R.color.white
        ) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The cast requires the swiped row to be a RivalHeaderItem; the search item or a
                // body row at that position would throw ClassCastException.
                val item = adapter.getItem(viewHolder.adapterPosition) as RivalHeaderItem
                // The row is not removed here; it leaves the list only when a later uiState no
                // longer contains that rival.
                viewModel.removeRival(item.rival)
            }
        }
    }

    // Event consumption methods
    private fun showError(error: RivalsEvent.Failure) {
        when (error) {
            is RivalsEvent.Failure.General -> {
                showSnackbar(R.string.rivals_error_message)
            }

            is RivalsEvent.Failure.RivalRemoval -> {
                showSnackbar(R.string.rivals_removal_error_message)
            }
        }
    }

    private fun navigateToSearch(navigation: RivalsEvent.RivalsSearchEvent) {
        when (navigation) {
            is RivalsEvent.RivalsSearchEvent.RivalsSearch -> {
                // add rather than replace keeps this fragment under the search screen, and the
                // back stack entry lets Back return to it.
                parentFragmentManager
                    .beginTransaction()
                    .add(R.id.main_layout_content, RivalsSearchFragment.newInstance(navigation.searchTerm), "RivalsSearch")
                    .addToBackStack("RivalsSearch")
                    .commit()
            }
        }
    }

    private fun observeRivalEvents() {
        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed and binding
        // is never touched afterwards.
        viewModel.events.asLiveData().observe(viewLifecycleOwner) { event ->
            when (event) {
                is RivalsEvent.RivalAdded -> {
                    // Replace the search item with a fresh one, rebound so the typed text is cleared
                    headerGroup.update(listOf(createSearchItem()))
                    adapter.notifyItemChanged(0)
                    showSnackbar(R.string.rival_added_message, event.rival.name)
                }

                is RivalsEvent.RivalRemoved -> {
                    showSnackbar(R.string.rival_removed_message, event.rival.name)
                }

                is RivalsEvent.RivalsSearchEvent -> {
                    navigateToSearch(event)
                }

                is RivalsEvent.Failure -> {
                    showError(event)
                }
            }
        }
    }

    override fun onRefresh() {
        viewModel.getRivals()
    }

    private fun observeRivals() {
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            setRefreshing(state.isLoading)
            updateRivals(state.rivals)
        }
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * Each rival becomes a collapsed ExpandableGroup of one header and one body row. For example,
     * 3 rivals show 3 header rows, or 6 rows once every group is expanded.
     */
    private fun updateRivals(rivals: List<Rival>) {
        val rivalGroups = rivals.map { rival ->
            ExpandableGroup(RivalHeaderItem(rival)).apply { add(RivalBodyItem(rival)) }
        }
        // Section.update diffs the new groups against the current ones instead of redrawing the
        // whole list.
        rivalsGroup.update(rivalGroups)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.fix_rivals))
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        
        binding.recyclerView.apply {
            adapter = this@RivalsFragment.adapter
            itemAnimator = NoChangeAnimationItemAnimator()
        }
        
        // This is the first read of swipeCallback, so the lazy callback is built here, after the
        // view exists.
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recyclerView)
        observeRivals()
        observeRivalEvents()
    }
}
