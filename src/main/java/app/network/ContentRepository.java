/*
 * Starts asynchronous fetches of price-change players and blog entries through ApiService and
 * reports each outcome on the Otto bus instead of returning it. Each load method records its
 * request in state, and both callbacks set state back to IDLE before acting, so getState reads the
 * most recently started request until a callback resets it. Price-change players are stored in the
 * session before the loaded event is posted; blog entries travel only inside the event.
 */
package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;
import com.velrarel.fantasyfootballfix.data.api.model.enums.ApiCallState;
import com.velrarel.fantasyfootballfix.data.api.model.response.BlogResponse;
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;

import app.migration.DataRepository;
import com.squareup.otto.Bus;
import app.squad.event.AllPriceChangePlayersLoadedEvent;
import app.squad.event.BlogEntriesLoadedEvent;
import app.squad.model.BlogFailedEvent;
import app.squad.model.AllPriceChangePlayersFailedEvent;

import io.realm.RealmList;

import timber.log.Timber;

import java.util.List;

public class ContentRepository {
  private final ApiService apiService;
  private final Bus eventBus;
  private final DataRepository session;
  /**
   * Null until the first load call, since no initial value is set.
   */
  private ApiCallState state;

  public ContentRepository(ApiService apiService, Bus eventBus, DataRepository session) {
    this.eventBus = eventBus;
    this.apiService = apiService;
    this.session = session;
  }

  public void loadAllPriceChangePlayers() {
    state = ApiCallState.IS_GETTING_ALL_PRICE_CHANGE_PLAYERS;
    apiService.getAllPriceChangePlayers().enqueue(new ApiCallback<RealmList<PriceChangePlayer>>(eventBus) {
      @Override public void handleError(int code) {
        Timber.w("Failed to get all player price changes data");
        state = ApiCallState.IDLE;
        eventBus.post(new AllPriceChangePlayersFailedEvent(code));
      }

      @Override public void handleSuccess(RealmList<PriceChangePlayer> data) {
        Timber.i("Successfully retrieved all player price changes data");
        state = ApiCallState.IDLE;
        // Saved before posting, so handlers of the loaded event find the new data in the session.
        session.savePriceChangePlayers(data);
        eventBus.post(new AllPriceChangePlayersLoadedEvent());
      }
    });
  }

  /**
   * With two loads overlapping, this holds whichever was set last, and the first callback to
   * finish sets IDLE.
   */
  public ApiCallState getState() {
    return state;
  }

  public void loadBlog() {
    state = ApiCallState.IS_GETTING_BLOG;
    apiService.getBlog().enqueue(new ApiCallback<List<BlogResponse>>(eventBus) {
      @Override protected void handleError(int code) {
        Timber.w("Failed to get all blog entries");
        state = ApiCallState.IDLE;
        // Failure posts BlogFailedEvent with the status code, or 0 when no response arrived.
        eventBus.post(new BlogFailedEvent(code));
      }

      @Override protected void handleSuccess(List<BlogResponse> data) {
        Timber.i("Successfully got blog entries");
        state = ApiCallState.IDLE;
        eventBus.post(new BlogEntriesLoadedEvent(data));
      }
    });
  }
}
