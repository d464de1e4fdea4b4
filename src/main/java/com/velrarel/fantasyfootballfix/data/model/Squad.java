/*
 * Represents a fantasy squad as returned in JSON: identifiers, name, a Live value, bank, points,
 * rank, update info and two lists of PriceChangePlayer entries, one for the squad and one for the
 * watchlist. Gson fills the exposed fields and Realm persists the object, with the nested players
 * held in RealmLists. Getters go through the realmGet$ accessors so that a managed proxy serves
 * them from the database.
 */
package com.velrarel.fantasyfootballfix.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_velrarel_fantasyfootballfix_data_model_SquadRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Squad extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_SquadRealmProxyInterface {

    @Expose
    @SerializedName("fantasy_id")
    private int fantasyId;
    @Expose
    @SerializedName("gameweek_updated")
    private int gameweekUpdated;
    @Expose
    private String name;
    @Expose
    private Live live;
    @Expose
    private int bank;
    @Expose
    private int points;
    @Expose
    private int rank;
    /**
     * On an unmanaged instance both lists are null until Gson or a realmSet$ call assigns them.
     * Callers of getPlayers and getWatchlist on such an instance must therefore handle null.
     */
    @Expose
    private RealmList<PriceChangePlayer> players;
    @Expose
    private RealmList<PriceChangePlayer> watchlist;
    @Expose
    private String updated;
    /**
     * Keyed in JSON as "updated_after_deadline" and read through isUpdatedAfterDeadline.
     */
    @Expose
    @SerializedName("updated_after_deadline")
    private boolean updatedAfterDeadline;

    public Squad() {
        // A managed proxy needs its Realm context attached before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns whatever Live value the JSON or the database supplied. On an unmanaged instance it
     * is null when the key was absent, because Gson then leaves the field at its default.
     */
    public Live getLive() {
        return realmGet$live();
    }

    /**
     * On an unmanaged instance this returns the list held in the field itself, so adding or
     * removing entries changes this Squad. On a managed one, Realm's override returns the stored
     * list, which can only be changed inside a write transaction.
     */
    public RealmList<PriceChangePlayer> getPlayers() {
        return realmGet$players();
    }

    public RealmList<PriceChangePlayer> getWatchlist() {
        return realmGet$watchlist();
    }

    public boolean isUpdatedAfterDeadline() {
        return realmGet$updatedAfterDeadline();
    }

    @Override
    public int realmGet$bank() {
        return bank;
    }

    @Override
    public int realmGet$fantasyId() {
        return fantasyId;
    }

    @Override
    public int realmGet$gameweekUpdated() {
        return gameweekUpdated;
    }

    @Override
    public Live realmGet$live() {
        return live;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList<PriceChangePlayer> realmGet$players() {
        return players;
    }

    @Override
    public int realmGet$points() {
        return points;
    }

    @Override
    public int realmGet$rank() {
        return rank;
    }

    @Override
    public String realmGet$updated() {
        return updated;
    }

    @Override
    public boolean realmGet$updatedAfterDeadline() {
        return updatedAfterDeadline;
    }

    @Override
    public RealmList<PriceChangePlayer> realmGet$watchlist() {
        return watchlist;
    }

    @Override
    public void realmSet$bank(int bank) {
        this.bank = bank;
    }

    @Override
    public void realmSet$fantasyId(int fantasyId) {
        this.fantasyId = fantasyId;
    }

    @Override
    public void realmSet$gameweekUpdated(int gameweekUpdated) {
        this.gameweekUpdated = gameweekUpdated;
    }

    @Override
    public void realmSet$live(Live live) {
        this.live = live;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$players(RealmList<PriceChangePlayer> players) {
        this.players = players;
    }

    @Override
    public void realmSet$points(int points) {
        this.points = points;
    }

    @Override
    public void realmSet$rank(int rank) {
        this.rank = rank;
    }

    @Override
    public void realmSet$updated(String updated) {
        this.updated = updated;
    }

    @Override
    public void realmSet$updatedAfterDeadline(boolean updatedAfterDeadline) {
        this.updatedAfterDeadline = updatedAfterDeadline;
    }

    @Override
    public void realmSet$watchlist(RealmList<PriceChangePlayer> watchlist) {
        this.watchlist = watchlist;
    }
}
