// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_SquadRealmProxyInterface: the realmGet$/realmSet$
// pairs of Squad, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

import com.velrarel.fantasyfootballfix.data.model.*;

public interface com_velrarel_fantasyfootballfix_data_model_SquadRealmProxyInterface {
    int realmGet$bank();
    int realmGet$fantasyId();
    int realmGet$gameweekUpdated();
    Live realmGet$live();
    String realmGet$name();
    RealmList<PriceChangePlayer> realmGet$players();
    int realmGet$points();
    int realmGet$rank();
    String realmGet$updated();
    boolean realmGet$updatedAfterDeadline();
    RealmList<PriceChangePlayer> realmGet$watchlist();
    void realmSet$bank(int bank);
    void realmSet$fantasyId(int fantasyId);
    void realmSet$gameweekUpdated(int gameweekUpdated);
    void realmSet$live(Live live);
    void realmSet$name(String name);
    void realmSet$players(RealmList<PriceChangePlayer> players);
    void realmSet$points(int points);
    void realmSet$rank(int rank);
    void realmSet$updated(String updated);
    void realmSet$updatedAfterDeadline(boolean updatedAfterDeadline);
    void realmSet$watchlist(RealmList<PriceChangePlayer> watchlist);
}
