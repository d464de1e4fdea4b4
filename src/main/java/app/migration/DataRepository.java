package app.migration;

import app.pricing.PreferenceStore;

import cm.o_2;
import cm.r_2;

import com.velrarel.fantasyfootballfix.data.model.Event;
import com.velrarel.fantasyfootballfix.data.model.Live;
import com.velrarel.fantasyfootballfix.data.model.LiveStats1000;
import com.velrarel.fantasyfootballfix.data.model.LiveStats10000;
import com.velrarel.fantasyfootballfix.data.model.LiveStats100000;
import com.velrarel.fantasyfootballfix.data.model.LiveStatsOverall;
import com.velrarel.fantasyfootballfix.data.model.Match;
import com.velrarel.fantasyfootballfix.data.model.PointsPlayer;
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;
import com.velrarel.fantasyfootballfix.data.model.PushNotificationDetails;
import com.velrarel.fantasyfootballfix.data.model.Squad;
import com.velrarel.fantasyfootballfix.data.model.Token;
import com.velrarel.fantasyfootballfix.data.model.User;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import om.a_2;

import prefs.SharedPreferencesStore;

import text.Normalizer;

/**
 * Local data access over Realm and the app's preference stores.
 */
public class DataRepository {

    private final String priceProgressKey = "priceProgress";
    private final String knownNameKey = "knownName";
    private final String normalizedNameKey = "normalizedName";
    private final String codeKey = "code";
    private final String priceKey = "price";
    private final String priceProgressFieldKey = "priceProgress";
    private final String priceProgressRateKey = "priceProgressRate";
    private final String daysToChangeKey = "daysToChange";
    private final String positionIndexKey = "positionIndex";
    private final String eventIdKey = "eventId";

    private final Realm realm;
    private PreferenceStore preferences;
    private SharedPreferencesStore sharedPreferences;

    public DataRepository(Realm realm, PreferenceStore preferences, SharedPreferencesStore sharedPreferences) {
        this.realm = realm;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
        a_2.d("Realm Path %s", realm.getPath());
    }

    // -- Squad --------------------------------------------------------------

    public Squad getMySquad() {
        a_2.f("Getting my squad");
        Squad squad = realm.where(Squad.class).h();

        if (squad == null)
            a_2.e("Squad was null");

        return squad;
    }

    public RealmResults<PriceChangePlayer> getMySquadPriceChanges2() {
        a_2.f("Getting my squad price changes");
        Squad squad = realm.where(Squad.class).h();

        if (squad != null) {
            return squad.getPlayers()
                    .J()
                    .g()
                    .sort(priceProgressKey, Sort.DESCENDING);
        }

        a_2.g("getMySquadPriceChanges() returned null");
        return null;
    }

    // -- Preferences --------------------------------------------------------

    public void setCurrentGameweek(int gameweek) {
        preferences.putInt("current_gw", gameweek);
    }

    public void setCurrentGameweekDay(int day) {
        preferences.putInt("current_gw_day", day);
    }

    public int getCurrentGameweek() {
        return preferences.getInt("current_gw", 0);
    }

    public int getCurrentGameweekDay() {
        return preferences.getInt("current_gw_day", 0);
    }

    public void setLatestEventId(long latestEventId) {
        preferences.putLong("latest_event_id", latestEventId);
    }

    public long getLatestEventId() {
        return preferences.getLong("latest_event_id", 0L);
    }

    public void setFcmRegistrationId(String registrationId) {
        a_2.f("Adding FCM Registration Id");
        preferences.putString("fcm", registrationId);
    }

    public String getFcmRegistrationId() {
        a_2.f("Getting FCM Registration Id");
        String fcm = preferences.getString("fcm", "");
        a_2.d("FCM token is: %s", fcm);
        return fcm;
    }

    public boolean hasPlayServices() {
        return preferences.getBoolean("has_play_services", false);
    }

    public String getPlProfileCookie() {
        return preferences.getString("plProfileCookie", null);
    }

    public void setPlProfileCookie(String cookie) {
        preferences.putString("plProfileCookie", cookie);
    }

    public void saveUserDetails(String username, String password) {
        a_2.f("Adding users details");

        sharedPreferences.edit().putString("email", username).apply();
        sharedPreferences.edit().putString("key_cryp", password).apply();
    }

    public void saveToken(Token tokenDetails) {
        String token = "JWT " + tokenDetails.getToken();

        preferences.putString("token", token);
        preferences.putString("profile_expiry", tokenDetails.getProfileExpiry());
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    public String getProfileExpiry() {
        return preferences.getString("profile_expiry", null);
    }

    public void clearRealm() {
        a_2.f("Clearing realm");

        realm.beginTransaction();
        realm.i();
        realm.g();

        boolean firstStart = preferences.getBoolean("first_start", false);
        boolean shownPartialTutorial = preferences.getBoolean("key_shown_partial_tutorial", false);

        preferences.clear();
        preferences.putBoolean("first_start", firstStart);
        preferences.putBoolean("key_shown_partial_tutorial", shownPartialTutorial);

        sharedPreferences.edit().clear().apply();
    }

    // -- Points Player ------------------------------------------------------

    public void deletePointsPlayers() {
        a_2.f("Removing points players");

        realm.beginTransaction();
        realm.where(PointsPlayer.class)
                .g()
                .e();

        realm.g();
    }

    public PointsPlayer getPointsPlayerByPosition(int position) {
        a_2.f("Getting points player with pitch pos: %s", position);
        return realm.where(PointsPlayer.class)
                .f(positionIndexKey, position)
                .h();
    }

    // -- Live ---------------------------------------------------------------

    public void deleteLiveData() {
        a_2.f("Removing live data");

        realm.beginTransaction();
        realm.where(Live.class)
                .g()
                .e();

        realm.where(LiveStats100000.class)
                .g()
                .e();

        realm.where(LiveStats10000.class)
                .g()
                .e();

        realm.where(LiveStats1000.class)
                .g()
                .e();

        realm.where(LiveStatsOverall.class)
                .g()
                .e();

        realm.g();
    }

    public Live getLiveData2() {
        a_2.f("Getting live data");
        Live live = realm.where(Live.class).h();
        if (live != null) return live;

        a_2.g("getLiveData() returned null");
        return null;
    }

    public List<PointsPlayer> getLiveSquad() {
        a_2.f("Getting live squad");
        return realm.where(PointsPlayer.class)
                .g()
                .sort(positionIndexKey, Sort.ASCENDING);
    }

    public List<Match> getMatches2() {
        a_2.d("Getting matches");
        RealmResults<Match> results = realm.where(Match.class)
                .l("kickOff")
                .g();

        List<Match> matches = realm.s0(results);

        // Convert timestamps to date and time
        for (Match match : matches) {
            r_2 kickOffDateTime = r_2.Y(cm.c_2.G(match.getKickOff()), o_2.B());
            String kickOffTime = kickOffDateTime.A(em.b_2.i("h:mma", Locale.getDefault())).toLowerCase();
            String kickOffDate = kickOffDateTime.A(em.b_2.i("dd MMM h:mma", Locale.getDefault()));
            match.setKickOffTime(kickOffTime);
            match.setDate(kickOffDate);
        }

        if (!matches.isEmpty()) return matches;

        a_2.d("getMatches() returned empty");
        return Collections.emptyList();
    }

    // -- Rivals -------------------------------------------------------------

    public void deleteRivals() {
        a_2.f("Removing rivals");

        realm.beginTransaction();
        realm.where(PointsPlayer.class)
                .g()
                .e();

        realm.g();
    }

    // -- Events + Matches ---------------------------------------------------

    public void saveEvents(RealmList<Event> events) {
        a_2.f("Saving all events");

        realm.beginTransaction();
        realm.F0(events);
        realm.g();
    }

    public void deleteEvents() {
        a_2.f("Deleting events");

        realm.beginTransaction();
        realm.where(Event.class)
                .g()
                .e();

        realm.g();
    }

    public List<Event> getAllEvents2() {
        a_2.f("Getting all events");

        List<Event> events = realm.where(Event.class)
                .g()
                .sort("eventId", Sort.DESCENDING);

        if (!events.isEmpty()) return events;

        a_2.g("getAllEvents() returned empty");
        return Collections.emptyList();
    }

    public void deleteMatches() {
        a_2.f("Removing matches");

        realm.beginTransaction();
        realm.where(Match.class)
                .g()
                .e();

        realm.g();
    }

    public void saveMatches(List<Match> matches) {
        a_2.f("Saving matches");

        realm.beginTransaction();
        realm.L0(matches);
        realm.g();
    }

    // -- Watchlist ----------------------------------------------------------

    public RealmResults<PriceChangePlayer> getWatchlistPriceChanges() {
        a_2.f("Getting watchlist price changes");
        RealmResults<Squad> results = realm.where(Squad.class).g();
        if (!results.isEmpty())
            return results
                    .first()
                    .getWatchlist()
                    .J()
                    .g()
                    .sort(priceProgressKey, Sort.DESCENDING);

        a_2.f("getWatchlistPlayers() returned empty");
        return null;
    }

    public List<PriceChangePlayer> getWatchlistPriceChangesByTime(boolean ascending) {
        a_2.f("Getting watchlist price changes sorted by change time. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getWatchlist()
                        .J()
                        .g()
                        .sort(daysToChangeKey, Sort.ASCENDING);
            else
                return squad.getWatchlist()
                        .J()
                        .g()
                        .sort(daysToChangeKey, Sort.DESCENDING);
        }

        a_2.f("getWatchlistPlayersSortedByChangeTime() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getWatchlistPriceChangesByValue(boolean ascending) {
        a_2.f("Getting watchlist price changes sorted by current value. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getWatchlist()
                        .J()
                        .g()
                        .sort(priceKey, Sort.ASCENDING);
            else
                return squad.getWatchlist()
                        .J()
                        .g()
                        .sort(priceKey, Sort.DESCENDING);
        }

        a_2.f("getWatchlistPlayersSortedByCurrentValue() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getWatchlistPriceChangesByName(boolean ascending) {
        a_2.f("Getting watchlist price changes sorted by name. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getWatchlist()
                        .J()
                        .g()
                        .sort(knownNameKey, Sort.ASCENDING);
            else
                return squad.getWatchlist()
                        .J()
                        .g()
                        .sort(knownNameKey, Sort.DESCENDING);
        }

        a_2.f("getWatchlistPlayersSortedByName() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getWatchlistPriceChangesByProgress(boolean ascending) {
        a_2.f("Getting watchlist price changes sorted by progress. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getWatchlist()
                        .J()
                        .g()
                        .sort(priceProgressFieldKey, Sort.ASCENDING);
            else
                return squad.getWatchlist()
                        .J()
                        .g()
                        .sort(priceProgressFieldKey, Sort.DESCENDING);
        }

        a_2.f("getWatchlistPlayersSortedByProgress() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getWatchlistPriceChangesByProgressRate(boolean ascending) {
        a_2.f("Getting watchlist price changes sorted by progress per hour. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getWatchlist()
                        .J()
                        .g()
                        .sort(priceProgressRateKey, Sort.ASCENDING);
            else
                return squad.getWatchlist()
                        .J()
                        .g()
                        .sort(priceProgressRateKey, Sort.DESCENDING);
        }

        a_2.f("getSquadPlayersSortedByProgressPerHour() returned empty");
        return Collections.emptyList();
    }

    public void addToWatchlist(PriceChangePlayer player) {
        a_2.f("Adding " + player.getKnownName() + " to watchlist");

        realm.beginTransaction();

        PriceChangePlayer managedPriceChangePlayer = getPriceChangePlayerByCode(player.getCode());
        managedPriceChangePlayer.setIsOnWatchlist(true);

        realm.where(Squad.class)
                .h()
                .getWatchlist()
                .add(managedPriceChangePlayer);

        realm.E0(player);
        realm.g();
    }

    public void removeFromWatchlist(PriceChangePlayer player) {
        a_2.f("Removing " + player.getKnownName() + " from watchlist");

        realm.beginTransaction();
        PriceChangePlayer managedPriceChangePlayer = getPriceChangePlayerByCode(player.getCode());
        managedPriceChangePlayer.setIsOnWatchlist(false);

        realm.where(Squad.class)
                .h()
                .getWatchlist()
                .remove(managedPriceChangePlayer);

        realm.g();
    }

    public void saveWatchlist(RealmList<PriceChangePlayer> watchlist) {
        a_2.f("Saving watchlist data");

        realm.beginTransaction();
        Squad mySquad = getMySquad();
        mySquad.getWatchlist().z();
        mySquad.getWatchlist().addAll(watchlist);
        realm.g();
    }

    public void syncWatchlistStars() {
        a_2.f("Setting watchlist stars for players in all players list");
        realm.beginTransaction();
        Squad mySquad = realm.where(Squad.class).h();
        RealmResults<PriceChangePlayer> priceChangePlayers = mySquad.getWatchlist().J().g();

        for (int i = 0; i < priceChangePlayers.size(); i++)
            realm.where(PriceChangePlayer.class)
                    .f("code", priceChangePlayers.get(i).getCode())
                    .h()
                    .setIsOnWatchlist(true);

        realm.g();
    }

    // -- Push notifications -------------------------------------------------

    public PushNotificationDetails getPushNotificationDetails() {
        return realm.where(PushNotificationDetails.class).h();
    }

    public boolean isPushNotificationActive() {
        PushNotificationDetails pushNotificationDetails = getPushNotificationDetails();
        return (pushNotificationDetails != null && pushNotificationDetails.isActive());
    }

    public void savePushNotificationDetails(PushNotificationDetails details) {
        a_2.f("Adding push notification details");
        realm.beginTransaction();
        PushNotificationDetails existingDetails = realm.where(PushNotificationDetails.class).h();

        if (existingDetails != null && !existingDetails.getRegistrationId().isEmpty())
            existingDetails.deleteFromRealm();

        realm.E0(details);
        realm.g();
    }

    // -- User / Squad -------------------------------------------------------

    public User getUser() {
        a_2.f("Getting user details");

        String username = sharedPreferences.getString("email", "");
        String password = sharedPreferences.getString("key_cryp", "");

        if (!username.isEmpty() && !password.isEmpty())
            return new User(username, password);

        FirebaseCrashlytics.getInstance().c("UserDetails were null");
        return null;
    }

    public void saveSquad(Squad squadData) {
        a_2.f("Saving my squad data");
        deleteSquad();
        deletePointsPlayers();
        deleteLiveData();
        realm.beginTransaction();
        realm.J0(squadData);
        realm.g();
    }

    public void deleteAllPlayerData() {
        deleteRivals();
        deleteLiveData();
        deletePointsPlayers();
    }

    public void deleteSquad() {
        a_2.f("Deleting my squad data");
        realm.beginTransaction();
        if (getMySquadPriceChanges2() != null) getMySquadPriceChanges2().e();
        realm.g();
    }

    public boolean isTeamReloaded() {
        a_2.f("Checking if team is reloaded");
        boolean teamReloaded;
        Squad mySquad = getMySquad();
        if (mySquad != null) {
            teamReloaded = mySquad.isUpdatedAfterDeadline();
            a_2.f("Team reloaded: %s", teamReloaded);
            return teamReloaded;
        }

        a_2.e("Squad was null, team reloaded defaulted to true");
        return true;
    }

    // -- Price-change players -----------------------------------------------

    public PriceChangePlayer getPriceChangePlayerByCode(int code) {
        a_2.f("Getting price change player %s", code);
        return realm.where(PriceChangePlayer.class)
                .f("code", code)
                .h();
    }

    public List<PriceChangePlayer> getAllPriceChangePlayers() {
        a_2.f("Getting PriceChangePlayers");
        return realm.where(PriceChangePlayer.class).g();
    }

    public List<PriceChangePlayer> getAllPriceChangePlayersByTime(boolean ascending) {
        a_2.f("Getting all player price changes sorted by change time. Ascending: %s", ascending);

        List<PriceChangePlayer> results;
        if (ascending)
            results = realm.where(PriceChangePlayer.class)
                    .g()
                    .sort(daysToChangeKey, Sort.ASCENDING);
        else
            results = realm.where(PriceChangePlayer.class)
                    .g()
                    .sort(daysToChangeKey, Sort.DESCENDING);

        if (!results.isEmpty()) return results;

        a_2.g("getAllPriceChangePlayersSortedByChangeTime() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getAllPriceChangePlayersByValue(boolean ascending) {
        a_2.f("Getting all player price changes sorted by current value. Ascending: %s", ascending);

        List<PriceChangePlayer> results;
        if (ascending)
            results = realm.where(PriceChangePlayer.class)
                    .g()
                    .sort(priceKey, Sort.ASCENDING);
        else
            results = realm.where(PriceChangePlayer.class)
                    .g()
                    .sort(priceKey, Sort.DESCENDING);

        if (!results.isEmpty()) return results;

        a_2.g("getAllPriceChangePlayersSortedByCurrentValue() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getAllPriceChangePlayersByName(boolean ascending) {
        a_2.f("Getting all player price changes sorted by name. Ascending: %s", ascending);

        List<PriceChangePlayer> results;
        if (ascending)
            results = realm.where(PriceChangePlayer.class)
                    .g()
                    .sort(knownNameKey, Sort.ASCENDING);
        else
            results = realm.where(PriceChangePlayer.class)
                    .g()
                    .sort(knownNameKey, Sort.DESCENDING);

        if (!results.isEmpty()) return results;

        a_2.g("getAllPriceChangePlayersSortedByName() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getAllPriceChangePlayersByProgress(boolean ascending) {
        a_2.f("Getting all player price changes sorted by progress. Ascending: %s", ascending);

        List<PriceChangePlayer> results;
        if (ascending)
            results = realm.where(PriceChangePlayer.class)
                    .g()
                    .sort(priceProgressFieldKey, Sort.ASCENDING);
        else
            results = realm.where(PriceChangePlayer.class)
                    .g()
                    .sort(priceProgressFieldKey, Sort.DESCENDING);

        if (!results.isEmpty()) return results;

        a_2.g("getAllPriceChangePlayersSortedByProgress() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getAllPriceChangePlayersByProgressRate(boolean ascending) {
        a_2.f("Getting all player price changes sorted by progress per hour. Ascending: %s", ascending);

        List<PriceChangePlayer> results;
        if (ascending)
            results = realm.where(PriceChangePlayer.class)
                    .g()
                    .sort(priceProgressRateKey, Sort.ASCENDING);
        else
            results = realm.where(PriceChangePlayer.class)
                    .g()
                    .sort(priceProgressRateKey, Sort.DESCENDING);

        if (!results.isEmpty()) return results;

        a_2.g("getAllPriceChangePlayersSortedByProgressPerHour() returned empty");
        return Collections.emptyList();
    }

    public void savePriceChangePlayers(List<PriceChangePlayer> priceChangePlayers) {
        a_2.f("Saving all price change players");

        // Clear stored players when the season has changed.
        PriceChangePlayer first = getAnyPriceChangePlayer();
        if (first != null && priceChangePlayers.get(0).getSeason() != first.getSeason())
            deletePriceChangePlayers();

        for (PriceChangePlayer player : priceChangePlayers)
            player.setNormalizedName(Normalizer.normalize(player.getKnownName()));

        realm.beginTransaction();
        realm.L0(priceChangePlayers);
        realm.g();
    }

    public void deletePriceChangePlayers() {
        a_2.f("Deleting PriceChangePlayers");
        realm.beginTransaction();
        realm.where(PriceChangePlayer.class)
                .g()
                .e();

        realm.g();
    }

    public List<PriceChangePlayer> findPriceChangePlayersByNormalizedName(String normalizedString) {
        return realm.where(PriceChangePlayer.class)
                .b(normalizedNameKey, normalizedString, Case.INSENSITIVE)
                .sort(normalizedNameKey, Sort.ASCENDING)
                .g();
    }

    public PriceChangePlayer getAnyPriceChangePlayer() {
        a_2.f("Getting a PriceChangePlayer");
        return realm.where(PriceChangePlayer.class).h();
    }

    public List<PriceChangePlayer> getMySquadPriceChangesByTime(boolean ascending) {
        a_2.f("Getting squad price changes sorted by change time. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getPlayers()
                        .J()
                        .g()
                        .sort(daysToChangeKey, Sort.ASCENDING);
            else
                return squad.getPlayers()
                        .J()
                        .g()
                        .sort(daysToChangeKey, Sort.DESCENDING);
        }

        a_2.f("getAllPriceChangePlayersSortedByChangeTime() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getMySquadPlayersByValue(boolean ascending) {
        a_2.f("Getting squad price changes sorted by current value. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getPlayers()
                        .J()
                        .g()
                        .sort(priceKey, Sort.ASCENDING);
            else
                return squad.getPlayers()
                        .J()
                        .g()
                        .sort(priceKey, Sort.DESCENDING);
        }

        a_2.f("getSquadPlayersSortedByCurrentValue() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getMySquadPlayersByName(boolean ascending) {
        a_2.f("Getting squad price changes sorted by name. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getPlayers()
                        .J()
                        .g()
                        .sort(knownNameKey, Sort.ASCENDING);
            else
                return squad.getPlayers()
                        .J()
                        .g()
                        .sort(knownNameKey, Sort.DESCENDING);
        }

        a_2.f("getSquadPlayersSortedByName() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getMySquadPlayersByProgress(boolean ascending) {
        a_2.f("Getting squad price changes sorted by progress. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getPlayers()
                        .J()
                        .g()
                        .sort(priceProgressFieldKey, Sort.ASCENDING);
            else
                return squad.getPlayers()
                        .J()
                        .g()
                        .sort(priceProgressFieldKey, Sort.DESCENDING);
        }

        a_2.f("getSquadPlayersSortedByProgress() returned empty");
        return Collections.emptyList();
    }

    public List<PriceChangePlayer> getMySquadPlayersByProgressRate(boolean ascending) {
        a_2.f("Getting squad price changes sorted by progress per hour. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getPlayers()
                        .J()
                        .g()
                        .sort(priceProgressRateKey, Sort.ASCENDING);
            else
                return squad.getPlayers()
                        .J()
                        .g()
                        .sort(priceProgressRateKey, Sort.DESCENDING);
        }

        a_2.f("getAllPriceChangePlayersSortedByProgressPerHour() returned empty");
        return Collections.emptyList();
    }
}
