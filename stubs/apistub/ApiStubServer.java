/*
 * Stand-in for the app's backend API server (https://api.example/api/): a small HTTP server on
 * 127.0.0.1 that serves the endpoints the app calls, from the made-up data in api-data.json beside
 * this file. Users log in with email, password and a profile cookie and get a token; authed calls
 * need "Authorization: JWT <token>". Watchlist, rivals and notification changes are kept per user
 * while the server runs. Start: ApiStubServer.start() (tests) or main() (prints the base URL).
 */
package apistub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ApiStubServer {
    private static final String PREFIX = "/api/";

    private final JsonObject data;
    private final Map<Integer, JsonArray> players = new LinkedHashMap<>();
    private final Map<Integer, JsonArray> managers = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private HttpServer server;
    private volatile int outage;

    /** One made-up user and the state the API changes. */
    static final class Account {
        final JsonObject user;
        final Set<Integer> watchlist = new LinkedHashSet<>();
        final Set<Integer> rivals = new LinkedHashSet<>();
        final Set<Integer> notifications = new LinkedHashSet<>();
        boolean premium;
        String squadUpdated;

        Account(JsonObject user) {
            this.user = user;
            squadUpdated = user.get("squad_updated").getAsString();
            for (JsonElement e : user.getAsJsonArray("watchlist")) watchlist.add(e.getAsInt());
            for (JsonElement e : user.getAsJsonArray("rivals")) rivals.add(e.getAsInt());
            for (JsonElement e : user.getAsJsonArray("notifications")) notifications.add(e.getAsInt());
        }

        String email() { return user.get("email").getAsString(); }
        int fantasyId() { return user.get("fantasy_id").getAsInt(); }
    }

    /** Answers a request with a status and a JSON body. */
    static final class Reply extends RuntimeException {
        final int status;
        final String body;

        Reply(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body instanceof String ? (String) body : new GsonBuilder().serializeNulls().create().toJson((JsonElement) body);
        }
    }

    public ApiStubServer() throws IOException {
        data = JsonParser.parseString(readData()).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("players")) players.put(e.getAsJsonArray().get(0).getAsInt(), e.getAsJsonArray());
        for (JsonElement e : data.getAsJsonArray("managers")) managers.put(e.getAsJsonArray().get(0).getAsInt(), e.getAsJsonArray());
        for (JsonElement e : data.getAsJsonArray("users")) {
            Account a = new Account(e.getAsJsonObject());
            accounts.put(a.email(), a);
        }
    }

    private static String readData() throws IOException {
        InputStream in = ApiStubServer.class.getResourceAsStream("api-data.json");
        if (in == null) {
            File f = new File("stubs/apistub/api-data.json");
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Starts a server on a free loopback port. */
    public static ApiStubServer start() throws IOException {
        ApiStubServer s = new ApiStubServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.server.createContext(PREFIX, s::handle);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes a user's account premium (only tests call this). */
    public void setPremium(String email, boolean premium) {
        synchronized (this) { accounts.get(email).premium = premium; }
    }

    /** Empties the blog feed (only tests call this). */
    public synchronized void clearBlog() {
        data.add("blog", new JsonArray());
    }

    /** Forgets every issued token, as when they expire on the server. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** While status is not 0, every request is answered with it (a server fault). */
    public void setOutage(int status) {
        outage = status;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            if (outage != 0) throw new Reply(outage, "{\"detail\":\"Server error\"}");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = new Reply(200, route(ex, ex.getRequestURI().getPath().substring(PREFIX.length()), body));
            }
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            reply = new Reply(400, "{\"detail\":\"Bad request\"}");
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(HttpExchange ex, String path, String body) {
        String m = ex.getRequestMethod();
        switch (m + " " + path) {
            case "POST user/": return login(form(body));
            case "GET players/": return allPlayers();
            case "GET blog": return blog();
            default: break;
        }
        Account a = auth(ex);
        switch (m + " " + path) {
            case "POST user/token_refresh/": return token(a);
            case "GET user/squad/": return squad(a);
            case "POST user/squad/": {
                if (!a.user.get("password").getAsString().equals(form(body).get("password"))) {
                    throw new Reply(400, error("Wrong password."));
                }
                a.squadUpdated = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
                return squad(a);
            }
            case "GET user/squad/watchlist/": {
                JsonObject o = new JsonObject();
                o.add("players", pcps(a.watchlist));
                return o;
            }
            case "POST user/squad/watchlist/": {
                List<Integer> codes = ints(body, "codes");
                limit(a, a.watchlist.size() + codes.size(), "watchlist");
                a.watchlist.addAll(codes);
                return generic();
            }
            case "DELETE user/squad/watchlist/": {
                a.watchlist.removeAll(ints(body, "codes"));
                return generic();
            }
            case "GET matches/": return matches();
            case "POST user/squad/events/": return events(JsonParser.parseString(body).getAsJsonObject().get("latest_id").getAsLong());
            case "GET user/squad/events/":
            case "GET user/squad/events/login/": return events(0);
            case "GET user/squad/rivals/": return rivals(a);
            case "POST user/squad/rivals/": {
                int id = JsonParser.parseString(body).getAsJsonObject().get("fantasy_id").getAsInt();
                if (!managers.containsKey(id)) throw new Reply(404, error("No such team."));
                limit(a, a.rivals.size() + 1, "rivals");
                a.rivals.add(id);
                // Answers with the added rival alone: the app shows the first one it gets back.
                JsonArray added = new JsonArray();
                added.add(rival(id, null));
                JsonObject o = new JsonObject();
                o.add("rivals", added);
                return o;
            }
            case "DELETE user/squad/rivals/": {
                a.rivals.remove(JsonParser.parseString(body).getAsJsonObject().get("fantasy_id").getAsInt());
                return generic();
            }
            case "GET search/": return search(query(ex).getOrDefault("query", ""));
            case "GET user/notifications/": return notifications(a);
            case "POST user/notifications/":
                a.notifications.add(JsonParser.parseString(body).getAsJsonObject().get("id").getAsInt());
                return notifications(a);
            case "DELETE user/notifications/":
                a.notifications.remove(JsonParser.parseString(body).getAsJsonObject().get("id").getAsInt());
                return notifications(a);
            case "GET user/profile/": {
                JsonObject o = new JsonObject();
                o.addProperty("email", a.email());
                o.addProperty("user_id", String.valueOf(a.fantasyId()));
                o.addProperty("seldevel_user_id", "sd-" + a.fantasyId());
                return o;
            }
            case "POST device/gcm/": {
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("registration_id", req.get("registration_id"));
                o.add("active", req.get("active"));
                o.addProperty("device_id", "device-" + a.fantasyId());
                // date_created is one fixed time and device_id comes from the fantasy id alone, so
                // every device a user registers gets the same id and date.
                o.addProperty("date_created", "2024-11-20T08:00:00Z");
                return o;
            }
            default: throw new Reply(404, "{\"detail\":\"Not found.\"}");
        }
    }

    // -- login and auth -------------------------------------------------------

    private JsonElement login(Map<String, String> form) {
        String profile = form.get("profile");
        if (profile == null || profile.isEmpty()) {
            throw new Reply(400, error("Please sign in on the game's website first."));
        }
        Account a = accounts.get(form.getOrDefault("email", ""));
        if (a == null || !a.user.get("password").getAsString().equals(form.get("password"))) {
            throw new Reply(400, error("Unable to log in with provided credentials."));
        }
        return token(a);
    }

    private JsonElement token(Account a) {
        // The token is 32 hex digits from a random UUID, not a JWT of three dot-separated
        // base64url parts as the "JWT " scheme in auth suggests. It carries nothing and is only a
        // key into tokens, so it lasts until expireTokens, and a refresh leaves the older token
        // working too.
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("profile_expiry", Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
        return o;
    }

    private Account auth(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        Account a = header != null && header.startsWith("JWT ") ? tokens.get(header.substring(4)) : null;
        if (a == null) throw new Reply(401, "{\"detail\":\"Authentication credentials were not provided.\"}");
        return a;
    }

    /** 402 for an account that is not premium, 412 past the limit. */
    private void limit(Account a, int wanted, String what) {
        if (!a.premium) throw new Reply(402, error("A subscription is needed for this."));
        if (wanted > data.getAsJsonObject("limits").get(what).getAsInt()) {
            throw new Reply(412, error("You have reached the maximum number of " + what + "."));
        }
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        a.add(message);
        o.add("non_field_errors", a);
        return o.toString();
    }

    private static JsonObject generic() {
        JsonObject o = new JsonObject();
        o.addProperty("detail", "ok");
        return o;
    }

    // -- data -----------------------------------------------------------------

    private JsonObject pcp(int code) {
        JsonArray p = players.get(code);
        JsonObject o = new JsonObject();
        o.addProperty("player_id", code);
        o.addProperty("code", code);
        o.addProperty("known_name", p.get(1).getAsString());
        o.addProperty("position_name", p.get(2).getAsString());
        o.addProperty("full_photo_url", "https://img.example/players/" + code + ".png");
        o.add("price", p.get(4));
        o.add("price_progress", p.get(5));
        o.add("price_progress_rate", p.get(6));
        o.add("days_to_change", p.get(7));
        o.add("season", data.get("season"));
        return o;
    }

    private JsonArray pcps(Iterable<Integer> codes) {
        JsonArray a = new JsonArray();
        for (int c : codes) a.add(pcp(c));
        return a;
    }

    private JsonArray allPlayers() {
        return pcps(players.keySet());
    }

    /**
     * Points come from the player code alone and never from the matches, where the game scores by
     * what happened in play. For example, code 5 gives 35 % 12 + 1 = 12, so every player scores 1
     * to 12 and the same on each call.
     */
    private static int points(int code) {
        return code * 7 % 12 + 1;
    }

    private List<Integer> squadCodes(int fantasyId) {
        for (Account a : accounts.values()) {
            if (a.fantasyId() == fantasyId) return ints(a.user.getAsJsonArray("squad"));
        }
        List<Integer> codes = new ArrayList<>();
        // A manager with no account gets a squad made from the id, the same on every call, rather
        // than one the manager picked. With 40 players, id 2 starts 7, 9, 11, each step adding 2
        // and wrapping past players.size().
        for (int i = 0; i < 15; i++) codes.add((fantasyId * 3 + i * 2) % players.size() + 1);
        return codes;
    }

    /** The app's pitch slot ids (SquadSlot): keeper, 4-4-2, then the four substitutes. */
    private static final int[] SLOTS = {3, 6, 7, 8, 9, 11, 12, 13, 14, 16, 17, 21, 23, 24, 25};

    private JsonObject squad(Account a) {
        List<Integer> codes = squadCodes(a.fantasyId());
        JsonArray pointsPlayers = new JsonArray();
        int total = 0;
        for (int i = 0; i < codes.size(); i++) {
            int code = codes.get(i);
            JsonArray p = players.get(code);
            // The captain is always the tenth player and scores double, and the vice captain is
            // always the eleventh, where in the game the manager picks both. Only the first 11
            // count towards total.
            int pts = points(code) * (i == 9 ? 2 : 1);
            if (i < 11) total += pts;
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("player_id", code);
            o.addProperty("known_name", p.get(1).getAsString());
            o.addProperty("position_name", p.get(2).getAsString());
            o.addProperty("team_short_name", p.get(3).getAsString());
            o.addProperty("position_index", SLOTS[i % SLOTS.length]);
            o.addProperty("full_photo_url", "https://img.example/players/" + code + ".png");
            o.addProperty("full_shirt_url", "https://img.example/shirts/" + p.get(3).getAsString() + ".png");
            o.addProperty("gw_pts", pts);
            o.addProperty("gw_bonus", code % 4 == 0 ? 2 : 0);
            o.addProperty("gw_pts_no_bonus", pts - (code % 4 == 0 ? 2 : 0));
            o.addProperty("is_captain", i == 9);
            o.addProperty("is_vice_captain", i == 10);
            o.addProperty("is_triple_captain", false);
            o.addProperty("is_triple_vice_captain", false);
            o.addProperty("fixture_has_played", code % 3 != 0);
            o.addProperty("differential", code % 5 == 0);
            o.addProperty("effective_ownership", 10.0 + code);
            o.addProperty("effective_pts", pts * 0.9);
            o.addProperty("effective_rank", code * 1000);
            o.addProperty("pi_status", "a");
            pointsPlayers.add(o);
        }
        // Except gw_pts and what follows from total, every number in live is the same for every
        // user and call, where the game's live figures change per team as matches go on.
        JsonObject live = new JsonObject();
        live.add("chip", null);
        live.addProperty("gw_pts", total);
        live.addProperty("gw_pts_no_bonus", total - 2);
        live.addProperty("gw_pts_hit", 0);
        live.addProperty("gw_bonus", 2);
        live.addProperty("gw_transfers", 1);
        live.addProperty("fixtures_played", 7);
        live.addProperty("captain_played", true);
        live.addProperty("projected_pts", total + 6);
        live.addProperty("projected_rank", 150000);
        live.addProperty("expected_gw_pts", total + 3);
        live.addProperty("expected_total_pts", 700 + total);
        live.addProperty("auto_subs", false);
        live.addProperty("green_arrow", true);
        live.add("players", pointsPlayers);
        live.addProperty("average", 52);
        live.addProperty("average_top_1000", 68);
        String[] tiers = {"1000", "10000", "100000", "overall"};
        for (int t = 0; t < tiers.length; t++) {
            JsonObject s = new JsonObject();
            s.addProperty("average_gw_transfers", 1.2 + t * 0.1);
            s.addProperty("average_gw_points", 68.0 - t * 5);
            s.addProperty("average_gw_points_hit", 2.0 + t);
            s.addProperty("average_fixtures_played", 7.0);
            s.addProperty("percent_captains_played", 90.0 - t * 10);
            live.add("live_stats_" + tiers[t], s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("fantasy_id", a.fantasyId());
        o.add("gameweek_updated", data.get("gameweek"));
        o.add("name", a.user.get("name"));
        o.add("live", live);
        o.add("bank", a.user.get("bank"));
        o.addProperty("points", 700 + total);
        o.addProperty("rank", 150000);
        o.add("players", pcps(codes));
        o.add("watchlist", pcps(a.watchlist));
        o.addProperty("updated", a.squadUpdated);
        // A squad fetched before the gameweek's deadline is the old gameweek's: the app asks for a reload.
        o.addProperty("updated_after_deadline", Instant.parse(a.squadUpdated).isAfter(Instant.parse(data.get("deadline").getAsString())));
        return o;
    }

    private JsonArray matches() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("matches")) {
            JsonArray m = e.getAsJsonArray();
            JsonObject o = new JsonObject();
            o.add("code", m.get(0));
            o.add("home_score", m.get(5));
            o.add("away_score", m.get(6));
            o.add("match_started", m.get(7));
            o.add("time_played", m.get(8));
            o.add("kickoff", m.get(9));
            for (String side : new String[] {"home", "away"}) {
                int i = side.equals("home") ? 1 : 3;
                JsonObject team = new JsonObject();
                // Team codes are made per match: home is 100 + the match code % 100 and away is
                // 300 + it, so match 1234 gives 134 and 334, and one club gets a new code in each
                // match.
                team.addProperty("code", i * 100 + m.get(0).getAsInt() % 100);
                team.add("name", m.get(i + 1));
                team.add("short_name", m.get(i));
                team.addProperty("badge_url", "https://img.example/badges/" + m.get(i).getAsString() + ".png");
                o.add(side + "_team", team);
                JsonObject stats = new JsonObject();
                // These stats are the same fixed figures in every match, apart from possession at
                // 55 to 45.
                stats.addProperty("possession_percentage", side.equals("home") ? 55.0 : 45.0);
                stats.addProperty("ontarget_scoring_att", 4);
                stats.addProperty("total_scoring_att", 11);
                stats.addProperty("exp_clean_sheets", 0.3);
                stats.addProperty("exp_assists", 1.1);
                stats.addProperty("exp_goals", 1.4);
                o.add(side + "_stats", stats);
            }
            JsonObject bonus = new JsonObject();
            JsonObject ps = new JsonObject();
            for (int b = 1; b <= 3; b++) bonus.add("bonus_" + b, new JsonArray());
            for (String k : new String[] {"home_goals", "away_goals", "home_assists", "away_assists"}) ps.add(k, new JsonArray());
            // Only a started match gets entries, all for the home side and under made-up names
            // such as the home short name plus " striker". The goal count is the home score, and
            // away goals and assists stay empty even when the away side scored.
            if (m.get(7).getAsBoolean()) {
                bonus.getAsJsonArray("bonus_3").add(named("bps", 38, "player", m.get(1).getAsString() + " striker"));
                ps.getAsJsonArray("home_goals").add(named("goals", m.get(5).getAsInt(), "player", m.get(1).getAsString() + " striker"));
                ps.getAsJsonArray("home_assists").add(named("assists", 1, "player", m.get(1).getAsString() + " winger"));
            }
            o.add("bonus_points", bonus);
            o.add("player_stats", ps);
            out.add(o);
        }
        return out;
    }

    private static JsonObject named(String numberKey, int number, String nameKey, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(numberKey, number);
        o.addProperty(nameKey, name);
        return o;
    }

    private JsonObject events(long latestId) {
        JsonArray list = new JsonArray();
        long last = latestId;
        for (JsonElement e : data.getAsJsonArray("events")) {
            JsonArray ev = e.getAsJsonArray();
            if (ev.get(0).getAsLong() <= latestId) continue;
            JsonObject o = new JsonObject();
            o.add("event_id", ev.get(0));
            o.add("event_label", ev.get(1));
            o.add("detail", ev.get(2));
            o.add("mins", ev.get(3));
            o.add("team", ev.get(4));
            o.add("event_type", ev.get(5));
            o.add("emphasis", ev.get(6));
            list.add(o);
            last = Math.max(last, ev.get(0).getAsLong());
        }
        JsonObject o = new JsonObject();
        o.add("current_gameweek", data.get("gameweek"));
        o.add("current_day", data.get("day"));
        o.addProperty("latest_id", last);
        o.add("events", list);
        return o;
    }

    private JsonObject rival(int id, Account own) {
        JsonArray m = managers.get(id);
        JsonArray team = new JsonArray();
        List<Integer> codes = squadCodes(id);
        for (int i = 0; i < codes.size(); i++) {
            int code = codes.get(i);
            JsonObject p = new JsonObject();
            p.add("known_name", players.get(code).get(1));
            p.addProperty("full_photo_url", "https://img.example/players/" + code + ".png");
            p.addProperty("gw_pts", points(code));
            p.addProperty("gw_mins", code % 3 != 0 ? 90 : 0);
            p.addProperty("fixture_has_played", code % 3 != 0);
            p.addProperty("differential", code % 5 == 0);
            p.addProperty("is_captain", i == 9);
            p.addProperty("is_triple_captain", false);
            p.addProperty("is_vice_captain", i == 10);
            p.addProperty("is_triple_vice_captain", false);
            team.add(p);
        }
        JsonObject live = new JsonObject();
        // For the user's own row (own not null) the live figures are fixed at 60 points, giving
        // projected 65, expected 62 and 710 in all, with no chip and a green arrow. They do not
        // follow the total squad() reports.
        live.add("chip", own != null || m.get(6).isJsonNull() ? null : m.get(6));
        int pts = own != null ? 60 : m.get(4).getAsInt();
        live.addProperty("gw_pts", pts);
        live.addProperty("projected_pts", pts + 5);
        live.addProperty("projected_rank", own != null ? 150000 : m.get(5).getAsInt());
        live.addProperty("expected_gw_pts", pts + 2);
        live.addProperty("expected_total_pts", 650 + pts);
        live.addProperty("auto_subs", false);
        live.addProperty("green_arrow", own != null || m.get(7).getAsBoolean());
        live.add("players", team);
        JsonObject o = new JsonObject();
        o.addProperty("fantasy_id", id);
        o.add("name", own != null ? own.user.get("name") : m.get(1));
        o.addProperty("owner_name", own != null
                ? own.user.get("first").getAsString() + " " + own.user.get("last").getAsString()
                : m.get(2).getAsString() + " " + m.get(3).getAsString());
        o.addProperty("own_team", own != null);
        // Every rival, the user's own row included, shows a bank of 0.5, not the bank field
        // squad() reads from the user.
        o.addProperty("bank", 0.5);
        o.add("gameweek_updated", data.get("gameweek"));
        o.add("live", live);
        return o;
    }

    private JsonObject rivals(Account a) {
        JsonArray list = new JsonArray();
        list.add(rival(a.fantasyId(), a));
        for (int id : a.rivals) list.add(rival(id, null));
        JsonObject o = new JsonObject();
        o.add("rivals", list);
        return o;
    }

    private JsonArray search(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonArray m : managers.values()) {
            String text = (m.get(1).getAsString() + " " + m.get(2).getAsString() + " " + m.get(3).getAsString()).toLowerCase(Locale.ROOT);
            if (q.isEmpty() || !text.contains(q)) continue;
            JsonObject o = new JsonObject();
            o.add("fantasy_id", m.get(0));
            o.add("name", m.get(1));
            o.add("player_first_name", m.get(2));
            o.add("player_last_name", m.get(3));
            out.add(o);
        }
        return out;
    }

    private JsonObject notifications(Account a) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonArray n = e.getAsJsonArray();
            JsonObject o = new JsonObject();
            o.add("id", n.get(0));
            o.add("title", n.get(1));
            o.add("description", n.get(2));
            o.addProperty("selected", a.notifications.contains(n.get(0).getAsInt()));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("push_notifications", list);
        return o;
    }

    private JsonArray blog() {
        JsonArray out = new JsonArray();
        String[] keys = {"id", "date", "title", "description", "url", "image_url"};
        for (JsonElement e : data.getAsJsonArray("blog")) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < keys.length; i++) o.add(keys[i], e.getAsJsonArray().get(i));
            out.add(o);
        }
        return out;
    }

    // -- request parsing ------------------------------------------------------

    private static List<Integer> ints(String body, String key) {
        return ints(JsonParser.parseString(body).getAsJsonObject().getAsJsonArray(key));
    }

    private static List<Integer> ints(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static Map<String, String> query(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        return form(q == null ? "" : q);
    }

    public static void main(String[] args) throws Exception {
        ApiStubServer s = start();
        System.out.println("API stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
