/*
 * Drives DataRepository against Realm under Robolectric, using JSON fixtures parsed by Gson. It
 * covers squad sorting, watchlist stars across a player refresh, accent-free name search, clearing
 * the store, match upserts with formatted times, and migration from schema version 5. Each test
 * starts from a cleared store opened with the app's own Realm configuration. The migration test
 * uses its own file and opens it twice: first at version 5, then at the current version with the
 * app's migration.
 */
package app.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.pricing.PreferenceStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.securepreferences.SecurePreferences;
import com.velrarel.fantasyfootballfix.data.model.Match;
import com.velrarel.fantasyfootballfix.data.model.PriceChangePlayer;
import com.velrarel.fantasyfootballfix.data.model.Squad;
import com.velrarel.fantasyfootballfix.data.model.Token;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    private final Gson gson = new Gson();
    private Context context;
    private DataRepository repository;

    /**
     * Builds one price change player as JSON. code doubles as player_id, and every player is a MID
     * in season 2024.
     */
    private static String player(int code, String name, float price, float progress, float rate, int days) {
        return "{\"player_id\":" + code + ",\"code\":" + code + ",\"known_name\":\"" + name + "\",\"position_name\":\"MID\","
                + "\"price\":" + price + ",\"price_progress\":" + progress + ",\"price_progress_rate\":" + rate
                + ",\"days_to_change\":" + days + ",\"season\":2024,\"full_photo_url\":\"http://img/" + code + ".png\"}";
    }

    /**
     * The three players are chosen so that each sort gives its own order. For Saka, Alba and
     * Mount, prices are 9.0, 5.5 and 7.0, progress is 80, -20 and 40, rates are 2, 5 and -1, and
     * days are 3, 1 and 2.
     */
    private static final String SAKA = player(1, "Saka", 9.0f, 80f, 2f, 3);
    private static final String ALBA = player(2, "Alba", 5.5f, -20f, 5f, 1);
    private static final String MOUNT = player(3, "Mount", 7.0f, 40f, -1f, 2);

    /**
     * Builds a squad JSON whose players and watchlist arrays are spliced in raw, so an empty
     * string gives an empty array. Its live gw_pts of 61 is what the migration test reads back.
     */
    private static String squad(String name, String players, String watchlist) {
        return "{\"fantasy_id\":7,\"gameweek_updated\":12,\"name\":\"" + name + "\",\"bank\":15,\"points\":300,\"rank\":1000,"
                + "\"live\":{\"gw_pts\":61,\"players\":[]},\"players\":[" + players + "],\"watchlist\":[" + watchlist + "],"
                + "\"updated\":\"2024-09-01T10:00:00Z\",\"updated_after_deadline\":true}";
    }

    /**
     * Parses the joined fixtures as a RealmList, the same type the empty refresh passes. No
     * arguments give an empty list.
     */
    private List<PriceChangePlayer> players(String... json) {
        return gson.fromJson("[" + String.join(",", json) + "]", new TypeToken<RealmList<PriceChangePlayer>>() {}.getType());
    }

    private static List<String> names(List<PriceChangePlayer> players) {
        List<String> names = new ArrayList<>();
        for (PriceChangePlayer p : players) names.add(p.getKnownName());
        return names;
    }

    /**
     * Opens a repository on the given Realm, with preference stores built over the same context.
     */
    private DataRepository open(RealmConfiguration configuration) {
        return new DataRepository(Realm.getInstance(configuration), new PreferenceStore(context),
                new SecurePreferences(context, "Fantasy Football Fix", null));
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Realm must be initialised before any configuration is opened.
        Realm.init(context);
        repository = open(RealmProvider.INSTANCE.createConfig());
        // Clearing first stops data left by an earlier test under the same configuration from
        // leaking in.
        repository.clearRealm();
    }

    @Test
    public void savedSquadReadsBackInEverySortTheScreensOffer() {
        repository.saveSquad(gson.fromJson(squad("Old", SAKA, ""), Squad.class));
        // The second save replaces the first squad, so getMySquad answers Gunners.
        repository.saveSquad(gson.fromJson(squad("Gunners", SAKA + "," + ALBA + "," + MOUNT, ""), Squad.class));

        assertEquals("Gunners", repository.getMySquad().realmGet$name());
        // true sorts ascending and false descending, so names run A to Z, then Z to A.
        assertEquals(List.of("Alba", "Mount", "Saka"), names(repository.getMySquadPlayersByName(true)));
        assertEquals(List.of("Saka", "Mount", "Alba"), names(repository.getMySquadPlayersByName(false)));
        assertEquals(List.of("Alba", "Mount", "Saka"), names(repository.getMySquadPlayersByValue(true)));
        assertEquals(List.of("Saka", "Mount", "Alba"), names(repository.getMySquadPlayersByProgress(false)));
        // Ascending rate gives -1, 2, 5; descending progress above gives 80, 40, -20; ascending
        // days below gives 1, 2, 3.
        assertEquals(List.of("Mount", "Saka", "Alba"), names(repository.getMySquadPlayersByProgressRate(true)));
        assertEquals(List.of("Alba", "Mount", "Saka"), names(repository.getMySquadPriceChangesByTime(true)));
        // For these three players, the default order agrees with descending progress, price and
        // days alike.
        assertEquals(List.of("Saka", "Mount", "Alba"), names(repository.getMySquadPriceChanges()));
        // isTeamReloaded answers true once a squad carrying updated_after_deadline true has been
        // saved.
        assertTrue(repository.isTeamReloaded());
    }

    @Test
    public void watchlistStarFollowsAddAndRemoveAndSurvivesAPlayersRefresh() {
        repository.savePriceChangePlayers(players(SAKA, ALBA));
        repository.saveSquad(gson.fromJson(squad("Gunners", SAKA, ""), Squad.class));

        // Alba goes on the watchlist before the player list is refreshed with a new price and
        // progress.
        repository.addToWatchlist(repository.getPriceChangePlayerByCode(2));
        repository.savePriceChangePlayers(players(SAKA, player(2, "Alba", 5.6f, 10f, 5f, 1)));
        repository.syncWatchlistStars();

        PriceChangePlayer alba = repository.getPriceChangePlayerByCode(2);
        assertTrue(alba.isOnWatchlist());
        // After syncWatchlistStars, Alba's star is back while the refreshed price of 5.6 stays.
        assertEquals(5.6f, alba.getPrice(), 0f);
        assertEquals(List.of("Alba"), names(repository.getWatchlistPriceChanges()));

        repository.removeFromWatchlist(alba);
        // Removing Alba clears the star and empties the watchlist, but Alba stays among the two
        // saved players.
        assertFalse(repository.getPriceChangePlayerByCode(2).isOnWatchlist());
        assertTrue(repository.getWatchlistPriceChanges().isEmpty());
        assertEquals(2, repository.getAllPriceChangePlayers().size());
    }

    @Test
    public void nameSearchIgnoresAccentsAndAnEmptyRefreshKeepsThePlayers() {
        repository.savePriceChangePlayers(players(player(4, "Zoë Müller", 6f, 0f, 0f, 1), player(5, "Zola", 6f, 0f, 0f, 1)));

        // The query is given already folded. Zola shares the first letters but does not match.
        assertEquals(List.of("Zoë Müller"), names(repository.findPriceChangePlayersByNormalizedName("zoe muller")));

        // An empty refresh leaves both stored players in place.
        repository.savePriceChangePlayers(new RealmList<>());
        assertEquals(2, repository.getAllPriceChangePlayers().size());
    }

    @Test
    public void clearRealmLeavesNothingButTheStartFlags() {
        repository.savePriceChangePlayers(players(SAKA));
        repository.saveSquad(gson.fromJson(squad("Gunners", SAKA, SAKA), Squad.class));
        repository.saveToken(new Token("abc", "2025-01-01T00:00:00Z"));
        repository.saveUserDetails("ann@example.com", "secret");
        // This flag lives in preferences and is expected to outlive clearRealm.
        new PreferenceStore(context).putBoolean("first_start", true);
        // The stored token reads back with a JWT prefix.
        assertEquals("JWT abc", repository.getToken());
        // Kept as a managed object so its validity can be checked after the clear.
        PriceChangePlayer saka = repository.getAnyPriceChangePlayer();

        repository.clearRealm();

        assertNull(repository.getMySquad());
        assertNull(repository.getLiveData());
        assertTrue(repository.getAllPriceChangePlayers().isEmpty());
        // Its row was deleted, so the object held from before is no longer valid.
        assertFalse(saka.isValid());
        assertEquals("", repository.getToken());
        assertNull(repository.getUser());
        assertTrue(new PreferenceStore(context).getBoolean("first_start", false));
    }

    @Test
    public void matchesUpsertByCodeAndReadBackInKickOffOrderWithTheTimeFormatted() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // Pins the zone and locale so the formatted times are fixed; the finally block restores
        // both for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        try {
            repository.saveMatches(gson.fromJson("[{\"code\":1,\"kickoff\":\"2024-09-01T15:00:00Z\"},"
                    + "{\"code\":2,\"kickoff\":\"2024-08-31T12:30:00Z\"}]", new TypeToken<List<Match>>() {}.getType()));
            // A second save with code 1 moves its kick-off to 16:00 and adds a home score, yet the
            // list still holds two matches.
            repository.saveMatches(gson.fromJson("[{\"code\":1,\"kickoff\":\"2024-09-01T16:00:00Z\",\"home_score\":2}]",
                    new TypeToken<List<Match>>() {}.getType()));

            List<Match> matches = repository.getMatches();
            assertEquals(2, matches.size());
            // Matches read back in kick-off order, so match 2, which kicks off a day earlier,
            // comes first.
            assertEquals(2, matches.get(0).getCode());
            // The 12:30 UTC kick-off is formatted as hour and minute with a lower-case am/pm.
            assertEquals("12:30pm", matches.get(0).getKickOffTime());
            // getDate gives day, month and time with an upper-case PM, taken from the updated
            // 16:00 kick-off.
            assertEquals("01 Sep 4:00PM", matches.get(1).getDate());
            assertEquals(2, matches.get(1).getHomeScore());
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }

    @Test
    public void migrationBringsDataStoredAtVersion5ToTheCurrentSchema() {
        RealmConfiguration current = RealmProvider.INSTANCE.createConfig();
        // With no migration set, opening creates the file from the current model classes under
        // version number 5.
        RealmConfiguration old = new RealmConfiguration.Builder().name("migration.realm").schemaVersion(5).build();
        DataRepository oldRepository = open(old);
        oldRepository.saveSquad(gson.fromJson(squad("Gunners", SAKA, ""), Squad.class));
        // Shape the stored schema as version 5 left it.
        RealmSchema schema = DynamicRealm.getInstance(old).getSchema();
        // These removals give the migration four Live fields and normalizedName to add back, and
        // the added Token class gives it a further class to handle.
        schema.get("Live").removeField("gwTransfers").removeField("gwPtsHit").removeField("fixturesPlayed")
                .removeField("captainPlayed");
        schema.get("PriceChangePlayer").removeField("normalizedName");
        schema.create("Token").addField("token", String.class).addField("profileExpiry", String.class);

        // Reopening the same file at the current version with the app's migration makes Realm run
        // that migration from version 5.
        DataRepository migrated = open(new RealmConfiguration.Builder().name("migration.realm")
                .schemaVersion(current.getSchemaVersion()).migration(current.getMigration()).build());

        // The squad, its live points and its players all survive the migration.
        assertEquals("Gunners", migrated.getMySquad().realmGet$name());
        assertEquals(61, migrated.getLiveData().getGwPts());
        assertEquals(List.of("Saka"), names(migrated.getMySquadPlayersByName(true)));
    }
}
