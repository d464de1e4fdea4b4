package app.event.ui;

import com.velrarel.fantasyfootballfix.data.model.Event;

import java.util.List;

import app.ui.base.LoadingView;

/**
 * Screen contract SquadPresenter drives, on top of LoadingView.
 */
public interface SquadView extends LoadingView {

    void showContent();

    void showEvents(List<Event> events);

    boolean hasLiveData();

    void showLiveProgress();

    void hideProgress();

}
