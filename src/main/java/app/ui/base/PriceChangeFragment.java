/*
 * Base fragment for price-change lists. It implements PriceChangeView by pushing new player lists
 * into a PriceChangeAdapter and by reporting the loading state, sort key and sort direction from
 * its own fields. showLoading and hideLoading only flip a flag, so any visible refresh indicator
 * is left to subclasses. The flag, sort key and direction survive recreation through the
 * saved-state bundle, written in onSaveInstanceState and read back in onViewCreated.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

import app.fantasy.model.PriceChangeSort;
import app.pricechange.PriceChangeView;
import app.watchlist.PriceChangeAdapter;

import java.util.List;

public abstract class PriceChangeFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T>
    implements PriceChangeView, SwipeRefreshLayout.OnRefreshListener {

  /**
   * A subclass must assign this before setPriceChanges is called; every update redraws the whole
   * list.
   */
  protected PriceChangeAdapter adapter;

  protected boolean refreshing;

  /**
   * Starts on the PROGRESS sort in descending order.
   */
  protected String sortState = PriceChangeSort.PROGRESS.name();

  protected boolean ascending = false;

  public PriceChangeFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends T> viewBindingFactory) {
    super(viewBindingFactory);
  }

  @Override
  public void setPriceChanges(List<PriceChangePlayer> priceChangePlayers) {
    adapter.setPlayers(priceChangePlayers);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showLoading() {
    refreshing = true;
  }

  @Override
  public void hideLoading() {
    refreshing = false;
  }

  @Override
  public boolean isRefreshing() {
    return refreshing;
  }

  @Override
  public String getSortState() {
    return sortState;
  }

  @Override
  public boolean isAscending() {
    return ascending;
  }

  protected void toggleSortOrder() {
    ascending = !ascending;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Uses the same keys that onSaveInstanceState writes; when there is no saved bundle, the field
    // defaults stay.
    if (savedInstanceState != null) {
      refreshing = savedInstanceState.getBoolean("priceChangeFragmentRefreshing");
      sortState = savedInstanceState.getString("priceChangeFragmentSortState");
      ascending = savedInstanceState.getBoolean("priceChangeFragmentAscending");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("priceChangeFragmentRefreshing", refreshing);
    outState.putString("priceChangeFragmentSortState", sortState);
    outState.putBoolean("priceChangeFragmentAscending", ascending);
    super.onSaveInstanceState(outState);
  }
}
