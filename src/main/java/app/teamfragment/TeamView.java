/*
 * Screen contract the team presenter drives: loading state, network errors, player details, live
 * data and per-player points.
 */
package app.teamfragment;

import com.velrarel.fantasyfootballfix.data.model.Live;
import com.velrarel.fantasyfootballfix.data.model.PointsPlayer;

import app.ui.base.LoadingView;

public interface TeamView extends LoadingView {
    void showNetworkError();
    /**
     * When true, the presenter skips starting another refresh.
     */
    boolean isRefreshing();

    void showPlayerDetails(PointsPlayer selectedPlayer);
    void showLiveData(Live live, int gameweek);
    void addPlayerPoints(PointsPlayer pointsPlayer);
    void onSquadDataUpdated();
}
