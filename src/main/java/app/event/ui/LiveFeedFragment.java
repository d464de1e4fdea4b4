/*
 * Binds NorriZoFeedBinding, wires pull-to-refresh and a vertical list, and leaves all data work to
 * LiveFeedPresenter, which calls back through the LiveFeedView methods. The presenter loads events
 * once the view exists, joins the bus in onResume and leaves it in onPause. Only showLoading and
 * hideLoading change the isRefreshing flag. showLiveProgress and hideProgress move the spinner
 * without touching it, so the flag can stay true while the spinner is hidden. The presenter reads
 * that flag to avoid starting a second refresh.
 */
package app.event.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsTracker;
import app.ui.binding.NorriZoFeedBinding;

import com.velrarel.fantasyfootballfix.R;
import com.velrarel.fantasyfootballfix.data.model.Event;

import java.util.List;

/**
 * Live feed tab of Gameweek Live: the stored live events, newest first; pull to refresh reloads
 * them. Presenter and analytics tracker are injected on attach.
 */
public class LiveFeedFragment extends BaseHiltFragment<NorriZoFeedBinding> implements LiveFeedView, SwipeRefreshLayout.OnRefreshListener {

    LiveFeedPresenter presenter;
    AnalyticsTracker analyticsTracker;
    private boolean isRefreshing;

    public LiveFeedFragment() {
        super(NorriZoFeedBinding::inflate);
    }

    public static LiveFeedFragment newInstance() {
        LiveFeedFragment fragment = new LiveFeedFragment();
        // An empty Bundle is set so getArguments() is non-null, even though no argument is read.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().liveFeedSwipeRefresh.setOnRefreshListener(this);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Shows the stored events; needs the list set up above.
        presenter.bind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the presenter for bus events and syncs the spinner with the API call state.
        presenter.refresh();
    }

    @Override
    public void onPause() {
        // Unregistering before the base pause stops bus messages from driving this view once it
        // leaves the foreground.
        presenter.unbind();
        super.onPause();
    }

    @Override
    public void onRefresh() {
        analyticsTracker.logNorriZoRefresh("Live feed");
        presenter.refreshLiveData();
    }

    @Override
    public void showEvents(List<Event> events) {
        // A new adapter is built on every call, so the whole list redraws. An empty list leaves no
        // rows and shows emptyListText instead.
        getBinding().recyclerView.setAdapter(new EventAdapter(events));
        getBinding().emptyListText.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(requireContext(), R.string.toast_no_network, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public void showLoading() {
        isRefreshing = true;
        getBinding().liveFeedSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        isRefreshing = false;
        getBinding().liveFeedSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showLiveProgress() {
        getBinding().liveFeedSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        getBinding().liveFeedSwipeRefresh.setRefreshing(false);
    }
}
