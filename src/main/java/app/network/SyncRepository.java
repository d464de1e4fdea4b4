/*
 * Drives sync with the backend. Each public method sets state to the operation in flight, reads
 * the token or cookie it needs from the session, enqueues one ApiService call and returns at once.
 * The ApiCallback-based callbacks reset state to IDLE, write any fetched data into the
 * DataRepository session, then post a success or failure event on the Otto bus, which is how
 * callers learn the result. Because every write precedes its post, subscribers see the stored
 * data. Most calls read session.getToken(), and fetchToken is the call that saves one.
 */
package app.network;

import com.velrarel.fantasyfootballfix.data.api.ApiService;
import com.velrarel.fantasyfootballfix.data.api.model.enums.ApiCallState;
import com.velrarel.fantasyfootballfix.data.api.model.request.LatestEventsRequest;
import com.velrarel.fantasyfootballfix.data.api.model.request.PushNotificationRequest;
import com.velrarel.fantasyfootballfix.data.api.model.request.WatchlistRequest;
import com.velrarel.fantasyfootballfix.data.api.model.response.EventResponse;
import com.velrarel.fantasyfootballfix.data.api.model.response.GenericResponse;
import com.velrarel.fantasyfootballfix.data.api.model.response.WatchlistResponse;
import com.velrarel.fantasyfootballfix.data.model.Match;
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;
import com.velrarel.fantasyfootballfix.data.model.PushNotificationDetails;
import com.velrarel.fantasyfootballfix.data.model.Squad;
import com.velrarel.fantasyfootballfix.data.model.Token;
import com.velrarel.fantasyfootballfix.data.model.User;

import app.migration.DataRepository;
import com.squareup.otto.Bus;
import app.squad.event.AllPriceChangePlayersLoadedEvent;
import app.squad.event.LatestEventsLoadedEvent;
import app.squad.event.MatchesLoadedEvent;
import app.squad.event.PlayersAddedToWatchlistEvent;
import app.squad.event.PlayersRemovedFromWatchlistEvent;
import app.squad.event.PushNotificationsActivatedEvent;
import app.squad.event.PushNotificationsDeactivatedEvent;
import app.squad.event.SquadLoadedEvent;
import app.squad.event.SquadReloadedEvent;
import app.squad.event.TokenLoadedEvent;
import app.squad.event.WatchlistLoadedEvent;
import app.squad.model.ErrorCodeEvent;
import app.squad.model.SquadReloadFailedEvent;
import app.squad.model.AddToWatchlistFailedEvent;
import app.squad.model.RemoveFromWatchlistFailedEvent;
import app.squad.model.PushNotificationActivationFailedEvent;
import app.squad.model.PushNotificationDeactivationFailedEvent;
import app.squad.model.ResultCodeEvent;
import app.squad.model.WatchlistFailedEvent;
import app.squad.model.AllPriceChangePlayersFailedEvent;
import app.squad.model.SquadFailedEvent;
import app.squad.model.TokenFailedEvent;
import app.user.event.NoUserEvent;

import io.realm.RealmList;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyncRepository {
  private final ApiService apiService;
  private final Bus eventBus;
  private final DataRepository session;
  /**
   * Starts at IDLE, so getState never returns null here. Only one operation is tracked: starting a
   * second call overwrites the first one's value, and whichever callback finishes first sets IDLE.
   */
  private ApiCallState state = ApiCallState.IDLE;

  public SyncRepository(ApiService apiService, Bus eventBus, DataRepository session) {
    this.eventBus = eventBus;
    this.apiService = apiService;
    this.session = session;
  }

  /**
   * Sends the player id with the flag true. On success the returned details are saved to the
   * session before PushNotificationsActivatedEvent is posted.
   */
  public void activatePushNotifications(String playerId) {
    Timber.i("Activating push notifications...");
    state = ApiCallState.IS_ACTIVATING_PUSH_NOTIFICATIONS;
    String token = session.getToken();
    // true marks activation; deactivatePushNotifications builds the same request type with false.
    PushNotificationRequest request = new PushNotificationRequest(playerId, true);
    apiService.registerForPushNotifications(token, request)
        .enqueue(new ApiCallback<PushNotificationDetails>(eventBus) {
          @Override public void handleError(int code) {
            Timber.w("Failed to activate push notifications");
            state = ApiCallState.IDLE;
            // The failure event carries no status code, so subscribers cannot tell an HTTP error
            // from a code-0 transport failure.
            eventBus.post(new PushNotificationActivationFailedEvent());
          }

          @Override public void handleSuccess(PushNotificationDetails data) {
            Timber.i("Successfully activated push notifications");
            state = ApiCallState.IDLE;
            session.savePushNotificationDetails(data);
            eventBus.post(new PushNotificationsActivatedEvent());
          }
        });
  }

  public void addPlayersToWatchlist(PriceChangePlayer priceChangePlayer) {
    Timber.i("Adding players to watchlist...");
    state = ApiCallState.IS_ADDING_PLAYERS_TO_WATCHLIST;
    String token = session.getToken();
    // The request takes a list; here it always holds one element, this player's code, copied into
    // an ArrayList.
    WatchlistRequest requestData =
        new WatchlistRequest(new ArrayList<>(Collections.singletonList(priceChangePlayer.getCode())));
    apiService.addPlayersToWatchlist(token, requestData).enqueue(new ApiCallback<GenericResponse>(eventBus) {
      @Override protected void handleError(int code) {
        Timber.w("Failed to add players to watchlist");
        state = ApiCallState.IDLE;
        // Both the status code and the player are posted, so a subscriber knows which player the
        // failure concerns.
        eventBus.post(new AddToWatchlistFailedEvent(code, priceChangePlayer));
      }

      @Override protected void handleSuccess(GenericResponse data) {
        Timber.i("Successfully added players to watchlist");
        state = ApiCallState.IDLE;
        // Nothing is written to the session on success; loadWatchlist is the method in this class
        // that saves watchlist data.
        eventBus.post(new PlayersAddedToWatchlistEvent(priceChangePlayer));
      }
    });
  }

  public void deactivatePushNotifications(String playerId) {
    Timber.i("Deactivating push notifications...");
    state = ApiCallState.IS_DEACTIVATING_PUSH_NOTIFICATIONS;
    String token = session.getToken();
    PushNotificationRequest request = new PushNotificationRequest(playerId, false);
    apiService.unregisterForPushNotifications(token, request)
        .enqueue(new ApiCallback<PushNotificationDetails>(eventBus) {
          @Override public void handleError(int code) {
            Timber.w("Failed to deactivate push notifications");
            state = ApiCallState.IDLE;
            eventBus.post(new PushNotificationDeactivationFailedEvent());
          }

          @Override public void handleSuccess(PushNotificationDetails data) {
            Timber.i("Successfully deactivated push notifications");
            state = ApiCallState.IDLE;
            // Activation and deactivation store their returned details through the same session
            // call.
            session.savePushNotificationDetails(data);
            eventBus.post(new PushNotificationsDeactivatedEvent());
          }
        });
  }

  /**
   * Unlike ContentRepository's version, this one also resyncs watchlist stars after saving.
   */
  public void loadAllPriceChangePlayers() {
    Timber.i("Getting all price change players...");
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
        session.savePriceChangePlayers(data);
        // A null or empty watchlist price-change list skips the star sync; the players are still
        // saved and the loaded event is still posted.
        if (session.getWatchlistPriceChanges() != null && !session.getWatchlistPriceChanges().isEmpty()) {
          session.syncWatchlistStars();
        }
        eventBus.post(new AllPriceChangePlayersLoadedEvent());
      }
    });
  }

  public ApiCallState getState() {
    return state;
  }

  public void loadLatestEvents() {
    Timber.i("Getting latest events...");
    state = ApiCallState.IS_GETTING_LATEST_EVENTS;
    String token = session.getToken();
    // The stored latest event id goes with the request; it only advances in handleSuccess when
    // events arrive.
    LatestEventsRequest requestData = new LatestEventsRequest(session.getLatestEventId());
    apiService.getLatestEvents(token, requestData).enqueue(new ApiCallback<EventResponse>(eventBus) {
      @Override public void handleError(int code) {
        Timber.w("Failed to get latest events");
        state = ApiCallState.IDLE;
        // Failure posts the generic ErrorCodeEvent with the status, or 0 when no response arrived.
        eventBus.post(new ErrorCodeEvent(code));
      }

      @Override public void handleSuccess(EventResponse data) {
        Timber.i("Successfully fetched latest events");
        state = ApiCallState.IDLE;
        Timber.d("API current gameweek: %s", data.getCurrentGameweek());
        Timber.d("API current gameweek day: %s", data.getCurrentDay());
        // A change in either gameweek or day replaces both stored values and clears saved events.
        // Example: stored week 5 day 2 and response week 5 day 3 make day 3, delete events, then
        // save the new ones below.
        if (data.getCurrentGameweek() != session.getCurrentGameweek()
            || data.getCurrentDay() != session.getCurrentGameweekDay()) {
          session.setCurrentGameweek(data.getCurrentGameweek());
          session.setCurrentGameweekDay(data.getCurrentDay());
          session.deleteEvents();
        }
        // An empty event list leaves the latest id unchanged and saves nothing, though events may
        // already have been cleared above; LatestEventsLoadedEvent is posted either way.
        if (!data.getEvents().isEmpty()) {
          session.setLatestEventId(data.getLatestId());
          session.saveEvents(data.getEvents());
        }
        eventBus.post(new LatestEventsLoadedEvent());
      }
    });
  }

  public void loadMatches() {
    Timber.i("Getting matches...");
    state = ApiCallState.IS_GETTING_MATCHES;
    String token = session.getToken();
    apiService.getMatches(token).enqueue(new ApiCallback<List<Match>>(eventBus) {
      @Override public void handleError(int code) {
        Timber.w("Failed to get matches");
        state = ApiCallState.IDLE;
        // Failure posts ResultCodeEvent rather than a matches-specific event, carrying the status
        // or 0.
        eventBus.post(new ResultCodeEvent(code));
      }

      @Override protected void handleSuccess(List<Match> data) {
        Timber.i("Successfully fetched matches");
        state = ApiCallState.IDLE;
        // deleteMatches runs before saveMatches, so the save is the last write to stored matches.
        session.deleteMatches();
        session.saveMatches(data);
        eventBus.post(new MatchesLoadedEvent());
      }
    });
  }

  public void loadSquad() {
    Timber.i("Getting squad...");
    state = ApiCallState.IS_GETTING_SQUAD_DATA;
    String token = session.getToken();
    apiService.getSquadData(token).enqueue(new ApiCallback<Squad>(eventBus) {
      @Override public void handleError(int code) {
        Timber.w("Failed to get squad data");
        state = ApiCallState.IDLE;
        eventBus.post(new SquadFailedEvent(code));
      }

      @Override public void handleSuccess(Squad data) {
        Timber.i("Successfully retrieved squad data");
        state = ApiCallState.IDLE;
        session.saveSquad(data);
        // Runs after saveSquad so the sync sees the newly stored squad, and runs on every success,
        // unlike in loadAllPriceChangePlayers.
        session.syncWatchlistStars();
        eventBus.post(new SquadLoadedEvent());
      }
    });
  }

  /**
   * Sends the credentials along with the profile cookie read from the session; no token is needed
   * for this call.
   */
  public void fetchToken(final String username, String password) {
    Timber.i("Getting token...");
    state = ApiCallState.IS_GETTING_TOKEN;
    String plProfileCookie = session.getPlProfileCookie();
    apiService.getToken(username, password, plProfileCookie).enqueue(new ApiCallback<Token>(eventBus) {
      @Override public void handleError(int code) {
        Timber.w("Failed to get token");
        state = ApiCallState.IDLE;
        eventBus.post(new TokenFailedEvent(code));
      }

      @Override public void handleSuccess(Token data) {
        Timber.i("Successfully retrieved token");
        state = ApiCallState.IDLE;
        // The token is saved before the event is posted, so subscribers reacting to
        // TokenLoadedEvent find it in the session; username and password are passed on in the
        // event.
        session.saveToken(data);
        eventBus.post(new TokenLoadedEvent(username, password));
      }
    });
  }

  public void loadWatchlist() {
    Timber.i("Getting watchlist data...");
    state = ApiCallState.IS_GETTING_WATCHLIST_DATA;
    String token = session.getToken();
    apiService.getWatchlistData(token).enqueue(new ApiCallback<WatchlistResponse>(eventBus) {
      @Override public void handleError(int code) {
        Timber.w("Failed to get watchlist data");
        state = ApiCallState.IDLE;
        eventBus.post(new WatchlistFailedEvent(code));
      }

      @Override public void handleSuccess(WatchlistResponse data) {
        Timber.i("Successfully retrieved watchlist data");
        state = ApiCallState.IDLE;
        // Only the player list from the response is stored, and stars are then synced against it.
        session.saveWatchlist(data.getPlayers());
        session.syncWatchlistStars();
        eventBus.post(new WatchlistLoadedEvent());
      }
    });
  }

  public void reloadSquad() {
    Timber.i("Reloading squad...");
    User user = session.getUser();
    String plProfileCookie = session.getPlProfileCookie();
    // Without a stored user, no request is sent, state stays as it was, and NoUserEvent is posted
    // instead.
    if (user != null) {
      state = ApiCallState.IS_RELOADING_SQUAD;
      String token = session.getToken();
      // Reload sends the stored user's password together with the token and the profile cookie.
      apiService.reloadSquadData(token, user.getPassword(), plProfileCookie)
          .enqueue(new ApiCallback<Squad>(eventBus) {
            @Override public void handleError(int code) {
              Timber.w("Failed to get reload squad data");
              state = ApiCallState.IDLE;
              eventBus.post(new SquadReloadFailedEvent(code));
            }

            @Override public void handleSuccess(Squad data) {
              Timber.i("Successfully reloaded squad data");
              state = ApiCallState.IDLE;
              // Unlike loadSquad, the stored squad is deleted before the new one is saved, then
              // stars are resynced.
              session.deleteSquad();
              session.saveSquad(data);
              session.syncWatchlistStars();
              eventBus.post(new SquadReloadedEvent());
            }
          });
    } else {
      eventBus.post(new NoUserEvent());
    }
  }

  public void removePlayersFromWatchlist(PriceChangePlayer priceChangePlayer) {
    Timber.i("Removing player from watchlist...");
    state = ApiCallState.IS_REMOVING_PLAYERS_FROM_WATCHLIST;
    String token = session.getToken();
    WatchlistRequest requestData =
        new WatchlistRequest(new ArrayList<>(Collections.singletonList(priceChangePlayer.getCode())));
    apiService.removePlayersFromWatchlist(token, requestData)
        .enqueue(new ApiCallback<GenericResponse>(eventBus) {
          @Override protected void handleError(int code) {
            Timber.w("Failed to remove player from watchlist");
            // This callback itself changes no watchlist data; it posts the code and the player for
            // subscribers to act on.
            Timber.i("Adding player back into the watchlist");
            state = ApiCallState.IDLE;
            eventBus.post(new RemoveFromWatchlistFailedEvent(code, priceChangePlayer));
          }

          @Override protected void handleSuccess(GenericResponse data) {
            Timber.i("Successfully removed players from watchlist");
            state = ApiCallState.IDLE;
            // Unlike the add path, the success event carries no player.
            eventBus.post(new PlayersRemovedFromWatchlistEvent());
          }
        });
  }
}
