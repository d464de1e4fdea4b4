/*
 * LiveFeedFragment implements this. The presenter reads isRefreshing to avoid starting a second
 * refresh while one is running.
 */
package app.event.ui;

import com.velrarel.fantasyfootballfix.data.model.Event;

import java.util.List;

import app.ui.base.LoadingView;

/**
 * Screen contract LiveFeedPresenter drives, on top of LoadingView.
 */
public interface LiveFeedView extends LoadingView {

    void showNetworkError();

    void showEvents(List<Event> events);

    boolean isRefreshing();

    void showLiveProgress();

    void hideProgress();

}
