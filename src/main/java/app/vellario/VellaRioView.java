/*
 * Callbacks a presenter uses to show matches, signal load completion and read the refreshing flag.
 */
package app.vellario;

import com.velrarel.fantasyfootballfix.data.model.Match;

import java.util.List;

import app.ui.base.LoadingView;

public interface VellaRioView extends LoadingView {

    void showMatches(List<Match> list);

    void onLoadComplete();

    boolean isRefreshing();
}
