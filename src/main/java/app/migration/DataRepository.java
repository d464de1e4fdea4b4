/*
 * Reads and writes the app's local state. The squad, watchlist, price-change players, live data,
 * matches, events and push details go in one Realm. Gameweek numbers, tokens and flags go to
 * PreferenceStore, and the login email and password go to SecurePreferences. Every write opens and
 * commits its own transaction on the Realm passed to the constructor, so callers must use the
 * repository on that Realm's thread and never call a write method while another transaction is
 * open. Most reads return live RealmResults tied to that Realm, while getMatches returns detached
 * copies; the saving methods fill each player's normalized name so the name search can find it.
 */
package app.migration;

import app.pricing.PreferenceStore;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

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

import timber.log.Timber;

import com.securepreferences.SecurePreferences;

import text.Normalizer;

/**
 * Local data access over Realm and the app's preference stores.
 */
public class DataRepository {

    /**
     * Realm field names passed to sort and equalTo below. Each must match a field of the queried
     * model exactly, because Realm rejects an unknown field name at runtime. priceProgressKey and
     * priceProgressFieldKey hold the same field name.
     */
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

    /**
     * The one Realm that every query and transaction in this class uses. Results handed out from
     * it stay usable only while it is open and only on its thread.
     */
    private final Realm realm;
    /**
     * Key-value store for the gameweek, event id, FCM id, cookie, token and start-up flags.
     */
    private PreferenceStore preferences;
    /**
     * Holds the login email and password that getUser reads back; clearRealm empties it.
     */
    private SecurePreferences sharedPreferences;

    public DataRepository(Realm realm, PreferenceStore preferences, SecurePreferences sharedPreferences) {
        this.realm = realm;
        this.preferences = preferences;
        this.sharedPreferences = sharedPreferences;
        Timber.d("Realm Path %s", realm.getPath());
    }

    // -- Squad --------------------------------------------------------------

    public Squad getMySquad() {
        Timber.i("Getting my squad");
        // Takes the first stored Squad. The class treats the squad as a single row, and saveSquad
        // keeps it that way by deleting old squads before saving a new one.
        Squad squad = realm.where(Squad.class).findFirst();

        // A missing squad is only logged and still returned as null; the sorted squad and
        // watchlist methods below turn that null into an empty list.
        if (squad == null)
            Timber.e("Squad was null");

        return squad;
    }

    /**
     * Returns the squad's players as live results, highest price progress first, or null when no
     * squad is stored.
     */
    public RealmResults<PriceChangePlayer> getMySquadPriceChanges() {
        Timber.i("Getting my squad price changes");
        Squad squad = realm.where(Squad.class).findFirst();

        if (squad != null) {
            // where().findAll() turns the RealmList into RealmResults, so the sort does not change
            // the order stored in the list itself.
            return squad.getPlayers()
                    .where()
                    .findAll()
                    .sort(priceProgressKey, Sort.DESCENDING);
        }

        Timber.w("getMySquadPriceChanges() returned null");
        return null;
    }

    // -- Preferences --------------------------------------------------------

    public void setCurrentGameweek(int gameweek) {
        // getCurrentGameweek returns 0 until this has been called once.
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
        // Returns 0 when no event id has been saved yet.
        return preferences.getLong("latest_event_id", 0L);
    }

    public void setFcmRegistrationId(String registrationId) {
        Timber.i("Adding FCM Registration Id");
        preferences.putString("fcm", registrationId);
    }

    public String getFcmRegistrationId() {
        Timber.i("Getting FCM Registration Id");
        // Returns an empty string, not null, when no registration id has been stored.
        String fcm = preferences.getString("fcm", "");
        Timber.d("FCM token is: %s", fcm);
        return fcm;
    }

    public boolean hasPlayServices() {
        // This class only reads the flag; it is false when nothing has written it.
        return preferences.getBoolean("has_play_services", false);
    }

    public String getPlProfileCookie() {
        // Returns null when no cookie is stored, unlike getToken, which falls back to an empty
        // string.
        return preferences.getString("plProfileCookie", null);
    }

    public void setPlProfileCookie(String cookie) {
        preferences.putString("plProfileCookie", cookie);
    }

    public void saveUserDetails(String username, String password) {
        Timber.i("Adding users details");

        // Each key gets its own edit and apply. getUser returns a user only when both of these
        // values are non-empty.
        sharedPreferences.edit().putString("email", username).apply();
        sharedPreferences.edit().putString("key_cryp", password).apply();
    }

    public void saveToken(Token tokenDetails) {
        // The token is stored with the JWT prefix already attached, so a token value of abc is
        // saved and read back as JWT abc.
        String token = "JWT " + tokenDetails.getToken();

        preferences.putString("token", token);
        // Stored exactly as the Token supplies it; getProfileExpiry returns null if it was never
        // saved.
        preferences.putString("profile_expiry", tokenDetails.getProfileExpiry());
    }

    public String getToken() {
        return preferences.getString("token", "");
    }

    public String getProfileExpiry() {
        return preferences.getString("profile_expiry", null);
    }

    public void clearRealm() {
        Timber.i("Clearing realm");

        // Deletes every object of every model in one transaction, so nothing is half-removed if
        // the call fails.
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();

        // Both flags are read before clear() wipes the store and are written back afterwards, so
        // they survive the reset. Reading them after clear() would only restore the false
        // defaults.
        boolean firstStart = preferences.getBoolean("first_start", false);
        boolean shownPartialTutorial = preferences.getBoolean("key_shown_partial_tutorial", false);

        preferences.clear();
        preferences.putBoolean("first_start", firstStart);
        preferences.putBoolean("key_shown_partial_tutorial", shownPartialTutorial);

        // Also removes the saved email and password, so getUser returns null afterwards.
        sharedPreferences.edit().clear().apply();
    }

    // -- Points Player ------------------------------------------------------

    public void deletePointsPlayers() {
        Timber.i("Removing points players");

        // Deletes every PointsPlayer row, which also empties getLiveSquad and makes
        // getPointsPlayerByPosition return null.
        realm.beginTransaction();
        realm.where(PointsPlayer.class)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
    }

    public PointsPlayer getPointsPlayerByPosition(int position) {
        Timber.i("Getting points player with pitch pos: %s", position);
        // Returns the first player whose positionIndex equals the argument, or null when no player
        // holds that position.
        return realm.where(PointsPlayer.class)
                .equalTo(positionIndexKey, position)
                .findFirst();
    }

    // -- Live ---------------------------------------------------------------

    public void deleteLiveData() {
        Timber.i("Removing live data");

        // Live and all four LiveStats tables are cleared in one transaction, so the store never
        // holds live data with only some of its stats removed.
        realm.beginTransaction();
        realm.where(Live.class)
                .findAll()
                .deleteAllFromRealm();

        realm.where(LiveStats100000.class)
                .findAll()
                .deleteAllFromRealm();

        realm.where(LiveStats10000.class)
                .findAll()
                .deleteAllFromRealm();

        realm.where(LiveStats1000.class)
                .findAll()
                .deleteAllFromRealm();

        realm.where(LiveStatsOverall.class)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
    }

    public Live getLiveData() {
        Timber.i("Getting live data");
        Live live = realm.where(Live.class).findFirst();
        // The method returns null when no Live row exists, and the warning below is logged only in
        // that case.
        if (live != null) return live;

        Timber.w("getLiveData() returned null");
        return null;
    }

    public List<PointsPlayer> getLiveSquad() {
        Timber.i("Getting live squad");
        // Live results over all points players, ordered by positionIndex from lowest to highest.
        return realm.where(PointsPlayer.class)
                .findAll()
                .sort(positionIndexKey, Sort.ASCENDING);
    }

    public List<Match> getMatches() {
        Timber.d("Getting matches");
        // The sort runs in the database on the stored kickOff string, before any conversion below.
        RealmResults<Match> results = realm.where(Match.class)
                .sort("kickOff")
                .findAll();

        // copyFromRealm makes unmanaged copies. The setters in the loop can then change them
        // outside a transaction, and the formatted values are never written back to the Realm.
        List<Match> matches = realm.copyFromRealm(results);

        // Convert timestamps to date and time
        for (Match match : matches) {
            // kickOff must parse as an ISO-8601 instant, otherwise Instant.parse throws and the
            // whole call fails. The instant is shown in the device's default time zone.
            ZonedDateTime kickOffDateTime = ZonedDateTime.ofInstant(Instant.parse(match.getKickOff()), ZoneId.systemDefault());
            // In an English locale, a local kick-off at 15:00 gives 3:00PM from h:mma, lowercased
            // here to 3:00pm. The date string below puts the day and abbreviated month before the
            // time and keeps the uppercase marker.
            String kickOffTime = kickOffDateTime.format(DateTimeFormatter.ofPattern("h:mma", Locale.getDefault())).toLowerCase();
            String kickOffDate = kickOffDateTime.format(DateTimeFormatter.ofPattern("dd MMM h:mma", Locale.getDefault()));
            match.setKickOffTime(kickOffTime);
            match.setDate(kickOffDate);
        }

        // Returns the copied list when it has entries, otherwise an immutable empty list.
        if (!matches.isEmpty()) return matches;

        Timber.d("getMatches() returned empty");
        return Collections.emptyList();
    }

    // -- Rivals -------------------------------------------------------------

    public void deleteRivals() {
        Timber.i("Removing rivals");

        realm.beginTransaction();
        // Deletes every PointsPlayer row, the same rows that deletePointsPlayers removes.
        realm.where(PointsPlayer.class)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
    }

    // -- Events + Matches ---------------------------------------------------

    public void saveEvents(RealmList<Event> events) {
        Timber.i("Saving all events");

        realm.beginTransaction();
        // Unlike saveMatches, this uses insert, which adds objects and does not update ones
        // already stored under the same primary key.
        realm.insert(events);
        realm.commitTransaction();
    }

    public void deleteEvents() {
        Timber.i("Deleting events");

        realm.beginTransaction();
        realm.where(Event.class)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
    }

    public List<Event> getAllEvents() {
        Timber.i("Getting all events");

        List<Event> events = realm.where(Event.class)
                .findAll()
                .sort("eventId", Sort.DESCENDING);

        if (!events.isEmpty()) return events;

        Timber.w("getAllEvents() returned empty");
        return Collections.emptyList();
    }

    public void deleteMatches() {
        Timber.i("Removing matches");

        realm.beginTransaction();
        realm.where(Match.class)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
    }

    public void saveMatches(List<Match> matches) {
        Timber.i("Saving matches");

        realm.beginTransaction();
        // insertOrUpdate replaces stored matches that share a primary key with an incoming match
        // and adds the rest.
        realm.insertOrUpdate(matches);
        realm.commitTransaction();
    }

    // -- Watchlist ----------------------------------------------------------

    public RealmResults<PriceChangePlayer> getWatchlistPriceChanges() {
        Timber.i("Getting watchlist price changes");
        // Unlike the sorted watchlist methods below, this returns null rather than an empty list
        // when no squad is stored.
        RealmResults<Squad> results = realm.where(Squad.class).findAll();
        if (!results.isEmpty())
            return results
                    .first()
                    .getWatchlist()
                    .where()
                    .findAll()
                    .sort(priceProgressKey, Sort.DESCENDING);

        Timber.i("getWatchlistPlayers() returned empty");
        return null;
    }

    /**
     * Sorts the squad's watchlist by daysToChange; ascending puts the player closest to a price
     * change first. Returns an empty list when no squad is stored.
     */
    public List<PriceChangePlayer> getWatchlistPriceChangesByTime(boolean ascending) {
        Timber.i("Getting watchlist price changes sorted by change time. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getWatchlist()
                        .where()
                        .findAll()
                        .sort(daysToChangeKey, Sort.ASCENDING);
            else
                return squad.getWatchlist()
                        .where()
                        .findAll()
                        .sort(daysToChangeKey, Sort.DESCENDING);
        }

        Timber.i("getWatchlistPlayersSortedByChangeTime() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern as the method above, sorted by price.
     */
    public List<PriceChangePlayer> getWatchlistPriceChangesByValue(boolean ascending) {
        Timber.i("Getting watchlist price changes sorted by current value. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getWatchlist()
                        .where()
                        .findAll()
                        .sort(priceKey, Sort.ASCENDING);
            else
                return squad.getWatchlist()
                        .where()
                        .findAll()
                        .sort(priceKey, Sort.DESCENDING);
        }

        Timber.i("getWatchlistPlayersSortedByCurrentValue() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern, sorted by knownName, so ascending gives A to Z.
     */
    public List<PriceChangePlayer> getWatchlistPriceChangesByName(boolean ascending) {
        Timber.i("Getting watchlist price changes sorted by name. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getWatchlist()
                        .where()
                        .findAll()
                        .sort(knownNameKey, Sort.ASCENDING);
            else
                return squad.getWatchlist()
                        .where()
                        .findAll()
                        .sort(knownNameKey, Sort.DESCENDING);
        }

        Timber.i("getWatchlistPlayersSortedByName() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern, sorted by the priceProgress field.
     */
    public List<PriceChangePlayer> getWatchlistPriceChangesByProgress(boolean ascending) {
        Timber.i("Getting watchlist price changes sorted by progress. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getWatchlist()
                        .where()
                        .findAll()
                        .sort(priceProgressFieldKey, Sort.ASCENDING);
            else
                return squad.getWatchlist()
                        .where()
                        .findAll()
                        .sort(priceProgressFieldKey, Sort.DESCENDING);
        }

        Timber.i("getWatchlistPlayersSortedByProgress() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern, sorted by priceProgressRate.
     */
    public List<PriceChangePlayer> getWatchlistPriceChangesByProgressRate(boolean ascending) {
        Timber.i("Getting watchlist price changes sorted by progress per hour. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getWatchlist()
                        .where()
                        .findAll()
                        .sort(priceProgressRateKey, Sort.ASCENDING);
            else
                return squad.getWatchlist()
                        .where()
                        .findAll()
                        .sort(priceProgressRateKey, Sort.DESCENDING);
        }

        Timber.i("getSquadPlayersSortedByProgressPerHour() returned empty");
        return Collections.emptyList();
    }

    public void addToWatchlist(PriceChangePlayer player) {
        Timber.i("Adding " + player.getKnownName() + " to watchlist");

        // The transaction starts before the lookup because the managed player and the squad's
        // watchlist are changed in place, and Realm allows such writes only inside a transaction.
        realm.beginTransaction();

        // Needs a stored player with this code and a stored squad. The lookup returns the managed
        // row, and that row is what gets linked into the watchlist, not the caller's object.
        PriceChangePlayer managedPriceChangePlayer = getPriceChangePlayerByCode(player.getCode());
        managedPriceChangePlayer.setIsOnWatchlist(true);

        realm.where(Squad.class)
                .findFirst()
                .getWatchlist()
                .add(managedPriceChangePlayer);

        realm.insertOrUpdate(player);
        realm.commitTransaction();
    }

    public void removeFromWatchlist(PriceChangePlayer player) {
        Timber.i("Removing " + player.getKnownName() + " from watchlist");

        realm.beginTransaction();
        // Only the watchlist link is removed. The player row stays stored with its flag cleared.
        PriceChangePlayer managedPriceChangePlayer = getPriceChangePlayerByCode(player.getCode());
        managedPriceChangePlayer.setIsOnWatchlist(false);

        realm.where(Squad.class)
                .findFirst()
                .getWatchlist()
                .remove(managedPriceChangePlayer);

        realm.commitTransaction();
    }

    public void saveWatchlist(RealmList<PriceChangePlayer> watchlist) {
        Timber.i("Saving watchlist data");

        // Names are normalized on the incoming objects before the transaction, so the stored
        // copies can be found by findPriceChangePlayersByNormalizedName.
        for (PriceChangePlayer player : watchlist)
            player.setNormalizedName(Normalizer.normalize(player.getKnownName()));
        realm.beginTransaction();
        Squad mySquad = getMySquad();
        // deleteAllFromRealm on the list deletes the linked player objects themselves, not just
        // the links, before the new players are added.
        mySquad.getWatchlist().deleteAllFromRealm();
        // Needs a stored squad. The new players are added in the same transaction as the delete,
        // so the watchlist is never left empty after a commit.
        mySquad.getWatchlist().addAll(watchlist);
        realm.commitTransaction();
    }

    public void syncWatchlistStars() {
        Timber.i("Setting watchlist stars for players in all players list");
        realm.beginTransaction();
        Squad mySquad = realm.where(Squad.class).findFirst();
        // The watchlist is read inside the transaction so the flags below are set on managed rows.
        RealmResults<PriceChangePlayer> priceChangePlayers = mySquad.getWatchlist().where().findAll();

        // Each watchlist player's code is looked up among all stored price change players, and the
        // first match gets its watchlist flag set. Every code must have a stored match. Flags on
        // players no longer in the watchlist are not cleared here.
        for (int i = 0; i < priceChangePlayers.size(); i++)
            realm.where(PriceChangePlayer.class)
                    .equalTo("code", priceChangePlayers.get(i).getCode())
                    .findFirst()
                    .setIsOnWatchlist(true);

        realm.commitTransaction();
    }

    // -- Push notifications -------------------------------------------------

    public PushNotificationDetails getPushNotificationDetails() {
        // Push details are treated as a single row; returns the first one, or null when none is
        // stored.
        return realm.where(PushNotificationDetails.class).findFirst();
    }

    public boolean isPushNotificationActive() {
        PushNotificationDetails pushNotificationDetails = getPushNotificationDetails();
        // False both when no details are stored and when the stored details are inactive.
        return (pushNotificationDetails != null && pushNotificationDetails.isActive());
    }

    public void savePushNotificationDetails(PushNotificationDetails details) {
        Timber.i("Adding push notification details");
        realm.beginTransaction();
        PushNotificationDetails existingDetails = realm.where(PushNotificationDetails.class).findFirst();

        // An existing row is deleted only when its registration id is non-empty. Otherwise it
        // stays, and insertOrUpdate below replaces it only if it shares the incoming primary key.
        if (existingDetails != null && !existingDetails.getRegistrationId().isEmpty())
            existingDetails.deleteFromRealm();

        realm.insertOrUpdate(details);
        realm.commitTransaction();
    }

    // -- User / Squad -------------------------------------------------------

    public User getUser() {
        Timber.i("Getting user details");

        // Both values default to an empty string, so the check below also covers keys that were
        // never written.
        String username = sharedPreferences.getString("email", "");
        String password = sharedPreferences.getString("key_cryp", "");

        if (!username.isEmpty() && !password.isEmpty())
            return new User(username, password);

        // When either value is missing, the event is logged to Crashlytics and null is returned,
        // so callers must handle a missing user.
        FirebaseCrashlytics.getInstance().log("UserDetails were null");
        return null;
    }

    public void saveSquad(Squad squadData) {
        Timber.i("Saving my squad data");
        // The squad, points players and live data are each deleted in their own committed
        // transaction before the new squad is written. If the final write fails, none of them
        // remain stored.
        deleteSquad();
        deletePointsPlayers();
        deleteLiveData();
        // Both squad players and watchlist players get a normalized name, so the name search
        // covers both lists.
        for (PriceChangePlayer player : squadData.getPlayers())
            player.setNormalizedName(Normalizer.normalize(player.getKnownName()));
        for (PriceChangePlayer player : squadData.getWatchlist())
            player.setNormalizedName(Normalizer.normalize(player.getKnownName()));
        realm.beginTransaction();
        // copyToRealmOrUpdate stores the squad with the objects it references and updates any that
        // already exist by primary key.
        realm.copyToRealmOrUpdate(squadData);
        realm.commitTransaction();
    }

    public void deleteAllPlayerData() {
        // deleteRivals and deletePointsPlayers both clear the PointsPlayer table. After this call
        // that table and the live tables are empty.
        deleteRivals();
        deleteLiveData();
        deletePointsPlayers();
    }

    public void deleteSquad() {
        Timber.i("Deleting my squad data");
        realm.beginTransaction();
        // Only Squad rows are deleted; the player objects they referenced stay stored.
        realm.where(Squad.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public boolean isTeamReloaded() {
        Timber.i("Checking if team is reloaded");
        boolean teamReloaded;
        Squad mySquad = getMySquad();
        if (mySquad != null) {
            teamReloaded = mySquad.isUpdatedAfterDeadline();
            Timber.i("Team reloaded: %s", teamReloaded);
            return teamReloaded;
        }

        // With no squad stored, the method answers true rather than false.
        Timber.e("Squad was null, team reloaded defaulted to true");
        return true;
    }

    // -- Price-change players -----------------------------------------------

    public PriceChangePlayer getPriceChangePlayerByCode(int code) {
        Timber.i("Getting price change player %s", code);
        // Returns the first stored player with this code, or null when none exists. addToWatchlist
        // and removeFromWatchlist dereference the result without a check.
        return realm.where(PriceChangePlayer.class)
                .equalTo("code", code)
                .findFirst();
    }

    public List<PriceChangePlayer> getAllPriceChangePlayers() {
        Timber.i("Getting PriceChangePlayers");
        // Unsorted live results over every stored player.
        return realm.where(PriceChangePlayer.class).findAll();
    }

    public List<PriceChangePlayer> getAllPriceChangePlayersByTime(boolean ascending) {
        Timber.i("Getting all player price changes sorted by change time. Ascending: %s", ascending);

        // Each getAllPriceChangePlayersBy method sorts every stored player by one field, picks the
        // direction from ascending, and returns the live results, or an immutable empty list when
        // no players are stored.
        List<PriceChangePlayer> results;
        if (ascending)
            results = realm.where(PriceChangePlayer.class)
                    .findAll()
                    .sort(daysToChangeKey, Sort.ASCENDING);
        else
            results = realm.where(PriceChangePlayer.class)
                    .findAll()
                    .sort(daysToChangeKey, Sort.DESCENDING);

        if (!results.isEmpty()) return results;

        Timber.w("getAllPriceChangePlayersSortedByChangeTime() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern as the method above, sorted by price.
     */
    public List<PriceChangePlayer> getAllPriceChangePlayersByValue(boolean ascending) {
        Timber.i("Getting all player price changes sorted by current value. Ascending: %s", ascending);

        List<PriceChangePlayer> results;
        if (ascending)
            results = realm.where(PriceChangePlayer.class)
                    .findAll()
                    .sort(priceKey, Sort.ASCENDING);
        else
            results = realm.where(PriceChangePlayer.class)
                    .findAll()
                    .sort(priceKey, Sort.DESCENDING);

        if (!results.isEmpty()) return results;

        Timber.w("getAllPriceChangePlayersSortedByCurrentValue() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern, sorted by knownName.
     */
    public List<PriceChangePlayer> getAllPriceChangePlayersByName(boolean ascending) {
        Timber.i("Getting all player price changes sorted by name. Ascending: %s", ascending);

        List<PriceChangePlayer> results;
        if (ascending)
            results = realm.where(PriceChangePlayer.class)
                    .findAll()
                    .sort(knownNameKey, Sort.ASCENDING);
        else
            results = realm.where(PriceChangePlayer.class)
                    .findAll()
                    .sort(knownNameKey, Sort.DESCENDING);

        if (!results.isEmpty()) return results;

        Timber.w("getAllPriceChangePlayersSortedByName() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern, sorted by the priceProgress field.
     */
    public List<PriceChangePlayer> getAllPriceChangePlayersByProgress(boolean ascending) {
        Timber.i("Getting all player price changes sorted by progress. Ascending: %s", ascending);

        List<PriceChangePlayer> results;
        if (ascending)
            results = realm.where(PriceChangePlayer.class)
                    .findAll()
                    .sort(priceProgressFieldKey, Sort.ASCENDING);
        else
            results = realm.where(PriceChangePlayer.class)
                    .findAll()
                    .sort(priceProgressFieldKey, Sort.DESCENDING);

        if (!results.isEmpty()) return results;

        Timber.w("getAllPriceChangePlayersSortedByProgress() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern, sorted by priceProgressRate.
     */
    public List<PriceChangePlayer> getAllPriceChangePlayersByProgressRate(boolean ascending) {
        Timber.i("Getting all player price changes sorted by progress per hour. Ascending: %s", ascending);

        List<PriceChangePlayer> results;
        if (ascending)
            results = realm.where(PriceChangePlayer.class)
                    .findAll()
                    .sort(priceProgressRateKey, Sort.ASCENDING);
        else
            results = realm.where(PriceChangePlayer.class)
                    .findAll()
                    .sort(priceProgressRateKey, Sort.DESCENDING);

        if (!results.isEmpty()) return results;

        Timber.w("getAllPriceChangePlayersSortedByProgressPerHour() returned empty");
        return Collections.emptyList();
    }

    public void savePriceChangePlayers(List<PriceChangePlayer> priceChangePlayers) {
        Timber.i("Saving all price change players");

        // Clear stored players when the season has changed.
        PriceChangePlayer first = getAnyPriceChangePlayer();
        if (first != null && !priceChangePlayers.isEmpty() && priceChangePlayers.get(0).getSeason() != first.getSeason())
            deletePriceChangePlayers();

        for (PriceChangePlayer player : priceChangePlayers)
            player.setNormalizedName(Normalizer.normalize(player.getKnownName()));

        realm.beginTransaction();
        // Stored players with the same primary key as an incoming player take its values. Players
        // missing from the list stay stored unless the season check removed them.
        realm.insertOrUpdate(priceChangePlayers);
        realm.commitTransaction();
    }

    public void deletePriceChangePlayers() {
        Timber.i("Deleting PriceChangePlayers");
        realm.beginTransaction();
        realm.where(PriceChangePlayer.class)
                .findAll()
                .deleteAllFromRealm();

        realm.commitTransaction();
    }

    public List<PriceChangePlayer> findPriceChangePlayersByNormalizedName(String normalizedString) {
        // Case-insensitive substring match on normalizedName, which the save methods fill through
        // Normalizer, with results ordered by that name from A to Z.
        return realm.where(PriceChangePlayer.class)
                .contains(normalizedNameKey, normalizedString, Case.INSENSITIVE)
                .sort(normalizedNameKey, Sort.ASCENDING)
                .findAll();
    }

    public PriceChangePlayer getAnyPriceChangePlayer() {
        Timber.i("Getting a PriceChangePlayer");
        // Returns whichever player Realm yields first, or null when none are stored;
        // savePriceChangePlayers uses it to read the stored season.
        return realm.where(PriceChangePlayer.class).findFirst();
    }

    /**
     * The getMySquad sort methods follow the watchlist sorts but read the squad's players list.
     * They return an empty list when no squad is stored.
     */
    public List<PriceChangePlayer> getMySquadPriceChangesByTime(boolean ascending) {
        Timber.i("Getting squad price changes sorted by change time. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getPlayers()
                        .where()
                        .findAll()
                        .sort(daysToChangeKey, Sort.ASCENDING);
            else
                return squad.getPlayers()
                        .where()
                        .findAll()
                        .sort(daysToChangeKey, Sort.DESCENDING);
        }

        Timber.i("getAllPriceChangePlayersSortedByChangeTime() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern as the method above, sorted by price.
     */
    public List<PriceChangePlayer> getMySquadPlayersByValue(boolean ascending) {
        Timber.i("Getting squad price changes sorted by current value. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getPlayers()
                        .where()
                        .findAll()
                        .sort(priceKey, Sort.ASCENDING);
            else
                return squad.getPlayers()
                        .where()
                        .findAll()
                        .sort(priceKey, Sort.DESCENDING);
        }

        Timber.i("getSquadPlayersSortedByCurrentValue() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern, sorted by knownName.
     */
    public List<PriceChangePlayer> getMySquadPlayersByName(boolean ascending) {
        Timber.i("Getting squad price changes sorted by name. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getPlayers()
                        .where()
                        .findAll()
                        .sort(knownNameKey, Sort.ASCENDING);
            else
                return squad.getPlayers()
                        .where()
                        .findAll()
                        .sort(knownNameKey, Sort.DESCENDING);
        }

        Timber.i("getSquadPlayersSortedByName() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern, sorted by the priceProgress field.
     */
    public List<PriceChangePlayer> getMySquadPlayersByProgress(boolean ascending) {
        Timber.i("Getting squad price changes sorted by progress. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getPlayers()
                        .where()
                        .findAll()
                        .sort(priceProgressFieldKey, Sort.ASCENDING);
            else
                return squad.getPlayers()
                        .where()
                        .findAll()
                        .sort(priceProgressFieldKey, Sort.DESCENDING);
        }

        Timber.i("getSquadPlayersSortedByProgress() returned empty");
        return Collections.emptyList();
    }

    /**
     * Same pattern, sorted by priceProgressRate.
     */
    public List<PriceChangePlayer> getMySquadPlayersByProgressRate(boolean ascending) {
        Timber.i("Getting squad price changes sorted by progress per hour. Ascending: %s", ascending);
        Squad squad = getMySquad();
        if (squad != null) {
            if (ascending)
                return squad.getPlayers()
                        .where()
                        .findAll()
                        .sort(priceProgressRateKey, Sort.ASCENDING);
            else
                return squad.getPlayers()
                        .where()
                        .findAll()
                        .sort(priceProgressRateKey, Sort.DESCENDING);
        }

        Timber.i("getAllPriceChangePlayersSortedByProgressPerHour() returned empty");
        return Collections.emptyList();
    }
}
