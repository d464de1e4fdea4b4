/*
 * Checks the JsonAdapter that Moshi gives for RivalsResponse against JSON built from three nested
 * pieces: PLAYER goes inside LIVE, and LIVE goes inside rival. The first test reads one full
 * response and one with an empty list. The second removes a single required key, or sets one to
 * null, and expects JsonDataException, with the message naming the key where the test checks it.
 * The Moshi is built with no added adapters or factories.
 */
package com.velrarel.fantasyfootballfix.data.api.model.response.rivals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import org.junit.Test;

public class RivalsResponseJsonAdapterTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own adapter.
     */
    private final JsonAdapter<RivalsResponse> adapter = new Moshi.Builder().build().adapter(RivalsResponse.class);

    private static final String PLAYER = "{\"known_name\":\"Saka\",\"full_photo_url\":\"http://img/1.png\",\"gw_pts\":9,"
            + "\"gw_mins\":90,\"fixture_has_played\":true,\"differential\":false,\"is_captain\":true,"
            + "\"is_triple_captain\":false,\"is_vice_captain\":false,\"is_triple_vice_captain\":false}";

    /**
     * Takes the live object as raw JSON, so a test can put in a changed copy of LIVE.
     */
    private static String rival(String live) {
        return "{\"fantasy_id\":42,\"name\":\"Gunners FC\",\"owner_name\":\"Ann Lee\",\"own_team\":false,"
                + "\"bank\":1.5,\"gameweek_updated\":12,\"live\":" + live + "}";
    }

    private static final String LIVE = "{\"chip\":null,\"gw_pts\":61,\"projected_pts\":64,\"projected_rank\":120345,"
            + "\"expected_gw_pts\":55,\"expected_total_pts\":900,\"auto_subs\":true,\"green_arrow\":true,"
            + "\"players\":[" + PLAYER + "]}";

    @Test
    public void readsTheRivalsListAsTheApiSendsIt() throws Exception {
        // The extra top-level "unknown" key is skipped rather than rejected.
        RivalsResponse response = adapter.fromJson("{\"rivals\":[" + rival(LIVE) + "],\"unknown\":1}");

        assertEquals(1, response.getRivals().size());
        RemoteRival rival = response.getRivals().get(0);
        assertEquals(42, rival.getFantasyId());
        assertEquals("Ann Lee", rival.getOwnerName());
        assertFalse(rival.getOwnTeam());
        // A JSON null chip reads back as null, so chip is nullable while other fields are
        // required.
        assertNull(rival.getLive().getChip());
        assertEquals(120345, rival.getLive().getProjectedRank());
        assertTrue(rival.getLive().getGreenArrow());
        RemoteRivalPlayer player = rival.getLive().getPlayers().get(0);
        assertEquals("Saka", player.getKnownName());
        assertTrue(player.isCaptain());
        assertEquals(90, player.getGwMins());
        // An empty rivals array reads as an empty list, not as an error.
        assertEquals(0, adapter.fromJson("{\"rivals\":[]}").getRivals().size());
    }

    @Test
    public void rejectsAResponseMissingARequiredField() {
        JsonDataException noRivals = assertThrows(JsonDataException.class, () -> adapter.fromJson("{}"));
        assertTrue(noRivals.getMessage(), noRivals.getMessage().contains("rivals"));

        // The pattern includes the value 61 and its comma, so only the live object's gw_pts is
        // removed; the player's "gw_pts":9 stays.
        String noGwPts = LIVE.replace("\"gw_pts\":61,", "");
        JsonDataException missing = assertThrows(JsonDataException.class,
                () -> adapter.fromJson("{\"rivals\":[" + rival(noGwPts) + "]}"));
        assertTrue(missing.getMessage(), missing.getMessage().contains("gw_pts"));

        // An explicit null for rivals is rejected, just as a missing one is.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"rivals\":null}"));
    }
}
