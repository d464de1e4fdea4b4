/*
 * Shows the squad as a sortable price-change list and leaves each decision to SquadPresenter. The
 * presenter is bound once the views exist, refreshed on every resume and unbound on pause, so its
 * bus events reach the view only while the fragment is resumed. Header taps choose a sort column
 * and direction, held in the inherited sortState and ascending fields, which the presenter turns
 * into repository queries. Swipe-to-refresh asks it to reload from the network.
 */
package app.squad.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsTracker;
import app.ui.binding.PriceChangeListBinding;
import app.pricing.NetworkUtils;
import app.pricing.ErrorMessages;
import app.pricing.PreferenceStore;
import app.events.ForceRefreshEvent;
import app.fantasy.model.PriceChangeSort;
import app.watchlist.PriceChangeAdapter;

import com.velrarel.fantasyfootballfix.R;
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

import java.util.List;

import timber.log.Timber;

public class SquadFragment extends HiltBaseFragment<PriceChangeListBinding> implements SquadView {

    /**
     * Set through SquadFragmentFieldInjector. Each new adapter gets preferences and
     * sessionChecker, and onRefresh uses analytics.
     */
    PreferenceStore preferences;
    NetworkUtils sessionChecker;
    SquadPresenter presenter;
    AnalyticsTracker analytics;

    @Override
    public void showPlayers(List<PriceChangePlayer> priceChanges) {
        // Rebuilds the list on every call: a new vertical layout manager and a new adapter replace
        // any earlier ones.
        getBinding().recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        PriceChangeAdapter priceChangeAdapter = new PriceChangeAdapter(requireContext(), eventBus, priceChanges, sessionChecker, preferences);
        // Stored in the inherited field that stopListAnimation later notifies.
        adapter = priceChangeAdapter;
        priceChangeAdapter.freeze();
        getBinding().recyclerView.setAdapter(adapter);
    }

    public static SquadFragment newInstance() {
        // The arguments bundle is empty but set, so getArguments returns a bundle rather than
        // null.
        SquadFragment fragment = new SquadFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public SquadFragment() {
        // The no-argument constructor, which the system uses when it recreates the fragment,
        // inflates the standard price-change list binding.
        super(PriceChangeListBinding::inflate);
    }

    /**
     * Lets a caller pass its own inflate function for the same binding type.
     */
    public SquadFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends PriceChangeListBinding> inflate) {
        super(inflate);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Also shows the swipe spinner, so a presenter-started load looks like a user swipe.
        getBinding().priceChangeSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void stopListAnimation() {
        // Does nothing while no adapter is set, for example before showPlayers has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        // Unregisters before the base pause. Otto's unregister throws for an object that is not
        // registered, so this depends on the registration refresh makes in onResume.
        presenter.unbind();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh also registers the presenter on the bus. The unbind in onPause pairs with it.
        presenter.refresh();
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(requireContext(),
                R.string.toast_no_network, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setHasOptionsMenu(true);
        // The fragment is its own swipe listener, and onRefresh below starts the network reload.
        getBinding().priceChangeSwipeRefreshLayout.setOnRefreshListener(this);
        // Each title-bar header maps to one sort column.
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarNameAndPos.setOnClickListener(this::onNameSortClicked);
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarCurrentValue.setOnClickListener(this::onCvSortClicked);
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarProgress.setOnClickListener(this::onProgressSortClicked);
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarPph.setOnClickListener(this::onProgressPerHourSortClicked);
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarChangeTime.setOnClickListener(this::onChangeTimeSortClicked);
        // bind runs after the listeners are set, because setOnClickListener makes a view clickable
        // and disableSortingControls must be able to switch that off again.
        presenter.bind();
    }

    @Override
    public void disableSortingControls() {
        // Hides the list as well as blocking the sort buttons. The current value header also loses long-click.
        getBinding().recyclerView.setVisibility(View.GONE);
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarNameAndPos.setClickable(false);
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarCurrentValue.setLongClickable(false);
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarCurrentValue.setClickable(false);
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarProgress.setClickable(false);
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarPph.setClickable(false);
        getBinding().priceChangesTitleBarLayout.priceChangesTitleBarChangeTime.setClickable(false);
    }

    private void onNameSortClicked(View view) {
        sortByName();
    }

    private void onCvSortClicked(View view) {
        sortByCurrentValue();
    }

    private void onProgressSortClicked(View view) {
        sortByProgress();
    }

    private void onProgressPerHourSortClicked(View view) {
        sortByProgressPerHour();
    }

    private void onChangeTimeSortClicked(View view) {
        sortByChangeTime();
    }

    @Override
    public void showForgottenUserMessage() {
        ErrorMessages.showMessage(
                requireActivity(),
                requireContext().getString(R.string.please_login_forgotten_user_refresh_squad)
        );
    }

    @Override
    public void showLoginRequiredMessage() {
        ErrorMessages.showMessage(
                requireActivity(),
                requireContext().getString(R.string.please_login_unauth_user_squad)
        );
    }

    @Override
    public void showRefreshFailed() {
        Toast.makeText(
                requireContext(),
                R.string.refresh_my_squad_error,
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void showEmptySquadMessage() {
        // Shown by bind's logged-out branch; nothing in this class hides it again.
        getBinding().priceChangeListEmptyView.setVisibility(View.VISIBLE);
        getBinding().priceChangeListEmptyView.setText(getString(R.string.unauth_empty_squad_message));
    }

    @Override
    public void onRefresh() {
        // Logs the refresh under the "My Squad" label before the reload starts.
        analytics.logPriceChangesRefresh("My Squad");
        presenter.refreshSquad();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops a spinner the user started by swiping.
        getBinding().priceChangeSwipeRefreshLayout.setRefreshing(false);
    }

    @com.squareup.otto.Subscribe
    public void getForceRefreshMessage(ForceRefreshEvent event) {
        // A forced refresh only redraws the current rows; no data is reloaded here.
        stopListAnimation();
    }

    public void sortByName() {
        // Tapping the active column calls toggleSortOrder, and picking a new column resets
        // ascending to false. Because sortState is updated next, the following tap on the same
        // column takes the toggle branch. For example, with CV active, tapping Name gives
        // ascending false and sortState NAME, and a second tap on Name toggles.
        if (sortState.equals(PriceChangeSort.NAME.name())) {
            toggleSortOrder();
        } else {
            ascending = false;
        }
        Timber.i("Sorting squad players by name. Ascending: %s", ascending);
        sortState = PriceChangeSort.NAME.name();
        presenter.sortByName(ascending);
    }

    public void sortByCurrentValue() {
        // Same column logic as sortByName, for current value.
        if (sortState.equals(PriceChangeSort.CV.name())) {
            toggleSortOrder();
        } else {
            ascending = false;
        }
        Timber.i("Sorting squad players by current value. Ascending: %s", ascending);
        sortState = PriceChangeSort.CV.name();
        presenter.sortByCurrentValue(ascending);
    }

    public void sortByProgress() {
        // Same column logic, for progress.
        if (sortState.equals(PriceChangeSort.PROGRESS.name())) {
            toggleSortOrder();
        } else {
            ascending = false;
        }
        Timber.i("Sorting squad players by progress. Ascending: %s", ascending);
        sortState = PriceChangeSort.PROGRESS.name();
        presenter.sortByProgress(ascending);
    }

    public void sortByProgressPerHour() {
        // Same column logic, for progress per hour.
        if (sortState.equals(PriceChangeSort.PROGRESS_PER_HOUR.name())) {
            toggleSortOrder();
        } else {
            ascending = false;
        }
        Timber.i("Sorting squad players by progress per hour. Ascending: %s", ascending);
        sortState = PriceChangeSort.PROGRESS_PER_HOUR.name();
        presenter.sortByProgressPerHour(ascending);
    }

    public void sortByChangeTime() {
        // Same column logic, for change time.
        if (sortState.equals(PriceChangeSort.CHANGE_TIME.name())) {
            toggleSortOrder();
        } else {
            ascending = false;
        }
        Timber.i("Sorting squad players by change time. Ascending: %s", ascending);
        sortState = PriceChangeSort.CHANGE_TIME.name();
        presenter.sortByChangeTime(ascending);
    }

}
