/*
 * Shows a list of matches with pull-to-refresh and expandable rows, acting as the VellaRioView its
 * presenter drives. The presenter is bound in onViewCreated, which pushes the stored matches into
 * showMatches. onResume calls refresh, onPause calls unbind, and a swipe asks the presenter to
 * fetch data. isRefreshing mirrors the spinner so the presenter can avoid starting a second load,
 * and it is saved across recreation. Row taps come back through onExpandToggled, which animates
 * showing or hiding a row's detail groups.
 */
package app.vellario;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsTracker;
import app.ui.binding.MatchesBinding;
import app.ui.match.MatchItemModel;

import com.velrarel.fantasyfootballfix.data.model.Match;

import androidx.transition.TransitionManager;

import java.util.ArrayList;
import java.util.List;

public class VellaRioFragment extends BaseHiltFragment<MatchesBinding> implements VellaRioView, SwipeRefreshLayout.OnRefreshListener, MatchItemModel.ExpandListener {

    /**
     * Assigned through VellaRioFieldInjector. Both fields must be set before onViewCreated,
     * onResume or a swipe use them, since those calls dereference them without a null check.
     */
    VellaRioBasePresenter presenter;
    AnalyticsTracker analytics;
    /**
     * Changed only by showLoading and hideLoading, and restored from the saved bundle. The visible
     * spinner alone does not set it.
     */
    private boolean isRefreshing;
    private com.xwray.groupie.GroupAdapter adapter;
    private LinearLayoutManager layoutManager;

    public VellaRioFragment() {
        super(MatchesBinding::inflate);
    }

    /**
     * Passes MatchesBinding::inflate, the same binding the no-arg constructor uses, and attaches
     * an empty arguments bundle.
     */
    public static VellaRioFragment newInstance() {
        VellaRioFragment vellaRioFragment = new VellaRioFragment(MatchesBinding::inflate);
        vellaRioFragment.setArguments(new Bundle());
        return vellaRioFragment;
    }

    @Override
    public void showLoading() {
        // The flag is set together with the spinner, so isRefreshing matches what the user sees
        // when the presenter checks it.
        this.isRefreshing = true;
        getBinding().matchesSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void onPause() {
        // Unbinds before super.onPause. With VellaRioPresenter this unregisters it from the bus,
        // so no event updates the view while paused; refresh in onResume registers it again.
        presenter.unbind();
        super.onPause();
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // With VellaRioPresenter, refresh registers for bus events and shows or hides the spinner
        // from the current sync state. This keeps the spinner correct after a pause.
        presenter.refresh();
    }

    @Override
    public boolean isRefreshing() {
        return this.isRefreshing;
    }

    public void setEmptyViewVisible(boolean isVisible) {
        if (isVisible) {
            getBinding().emptyMessage.setVisibility(View.VISIBLE);
        } else {
            getBinding().emptyMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so a refresh in progress survives recreation; restored in onViewCreated.
        outState.putBoolean("vellaRioFragmentRefreshing", this.isRefreshing);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            // Only a saved bundle overrides the flag. A new view keeps the current value, which is
            // false on a fresh instance.
            this.isRefreshing = savedInstanceState.getBoolean("vellaRioFragmentRefreshing", false);
        }

        getBinding().matchesSwipeRefresh.setOnRefreshListener(this);
        this.adapter = new com.xwray.groupie.GroupAdapter<>();
        this.layoutManager = new LinearLayoutManager(requireContext());
        getBinding().recyclerView.setAdapter(this.adapter);
        getBinding().recyclerView.setLayoutManager(this.layoutManager);
        getBinding().recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        // Bound last, after the adapter exists, because bind calls showMatches, which updates the
        // adapter.
        this.presenter.bind();
    }

    @Override
    public void showMatches(List<Match> matches) {
        // A non-empty list replaces the adapter's items with new MatchItemModels, each using this
        // fragment as its expand listener. An empty list leaves the adapter's old items untouched
        // and only swaps which view is visible.
        if (matches.size() > 0) {
            ArrayList<MatchItemModel> matchItems = new ArrayList<>();
            for (Match match : matches) {
                matchItems.add(new MatchItemModel(match, this));
            }
            this.adapter.update(matchItems);
            setEmptyViewVisible(false);
            setListVisible(true);
            return;
        }
        setListVisible(false);
        setEmptyViewVisible(true);
    }

    public void setListVisible(boolean isVisible) {
        if (isVisible) {
            getBinding().recyclerView.setVisibility(View.VISIBLE);
        } else {
            getBinding().recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExpandToggled(MatchItemModel item, Match match, MatchItemModel.MatchViewHolder holder) {
        androidx.transition.Transition transition = new androidx.transition.AutoTransition();
        transition.setDuration(200);
        transition.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        // The transition starts before the groups change, so it animates from the old state.
        TransitionManager.beginDelayedTransition(getBinding().recyclerView, transition);
        // Collapsing hides all three groups. Expanding always shows statsGroup, but shows goals or
        // assists only when either side has an entry. For example, 0 home and 2 away goals shows
        // goalsGroup, while no assists on either side leaves assistsGroup as it was.
        if (item.expanded) {
            item.expanded = false;
            holder.goalsGroup.setVisibility(View.GONE);
            holder.assistsGroup.setVisibility(View.GONE);
            holder.statsGroup.setVisibility(View.GONE);
        } else {
            item.expanded = true;
            if (match.getPlayerStats().getHomeGoals().size() > 0 || match.getPlayerStats().getAwayGoals().size() > 0) {
                holder.goalsGroup.setVisibility(View.VISIBLE);
            }
            if (match.getPlayerStats().getHomeAssists().size() > 0 || match.getPlayerStats().getAwayAssists().size() > 0) {
                holder.assistsGroup.setVisibility(View.VISIBLE);
            }
            holder.statsGroup.setVisibility(View.VISIBLE);
        }
        timber.log.Timber.d("Match Item Pos: %s", this.adapter.getAdapterPosition(item));
        // Scrolls to the toggled item's position.
        this.layoutManager.scrollToPosition(this.adapter.getAdapterPosition(item));
    }

    @Override
    public void onRefresh() {
        // isRefreshing is still false here, because the swipe's own spinner does not set it.
        // VellaRioPresenter.fetchData therefore does not treat the swipe as a load already in
        // progress.
        analytics.logMatchesRefresh("Matches");
        this.presenter.fetchData();
    }

    @Override
    public void hideLoading() {
        this.isRefreshing = false;
        getBinding().matchesSwipeRefresh.setRefreshing(false);
    }

    /**
     * Takes the binding's inflate function; the no-arg constructor and newInstance both pass
     * MatchesBinding::inflate.
     */
    public VellaRioFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends MatchesBinding> inflate) {
        super(inflate);
    }
}
