/*
 * Holds one player's price-change data, filled from JSON by Gson and stored with Realm. Each
 * public getter and setter goes through a realmGet$ or realmSet$ method. On a plain instance those
 * read or write the field; on a Realm-managed proxy the overriding accessor reads or writes the
 * database row instead. Only fields marked @Expose come from or go to JSON when Gson is set to
 * skip unannotated fields, so the watchlist flag, normalized name and season are set only locally.
 */
package com.velrarel.fantasyfootballfix.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_velrarel_fantasyfootballfix_data_model_PriceChangePlayerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PriceChangePlayer extends RealmObject implements com_velrarel_fantasyfootballfix_data_model_PriceChangePlayerRealmProxyInterface {

    private boolean isOnWatchlist;
    private String normalizedName;
    private int season;

    @Expose
    @SerializedName("player_id")
    private int playerId;
    @Expose
    private int code;
    @Expose
    @SerializedName("days_to_change")
    private int daysToChange;
    @Expose
    @SerializedName("full_photo_url")
    private String fullPhotoUrl;
    @Expose
    @SerializedName("known_name")
    private String knownName;
    @Expose
    @SerializedName("position_name")
    private String positionName;
    /**
     * These three floats arrive as raw JSON numbers and are returned unchanged; no rounding or
     * range check happens in this class.
     */
    @Expose
    private float price;
    @Expose
    @SerializedName("price_progress")
    private float priceProgress;
    @Expose
    @SerializedName("price_progress_rate")
    private float priceProgressRate;

    public PriceChangePlayer() {
        // A managed proxy needs its Realm context attached before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$code rather than the field. A managed proxy overrides that method, so
     * it returns the stored value instead of the proxy object's own field.
     */
    public int getCode() {
        return realmGet$code();
    }

    public int getDaysToChange() {
        return realmGet$daysToChange();
    }

    public String getFullPhotoUrl() {
        return realmGet$fullPhotoUrl();
    }

    public String getKnownName() {
        return realmGet$knownName();
    }

    public String getPositionName() {
        return realmGet$positionName();
    }

    public float getPrice() {
        return realmGet$price();
    }

    public float getPriceProgress() {
        return realmGet$priceProgress();
    }

    public float getPriceProgressRate() {
        return realmGet$priceProgressRate();
    }

    public boolean isOnWatchlist() {
        return realmGet$isOnWatchlist();
    }

    /**
     * When this object is managed, the proxy's realmSet$ writes to the database, so the call must
     * happen inside a Realm write transaction. On an unmanaged instance it just sets the field.
     */
    public void setIsOnWatchlist(boolean isOnWatchlist) {
        realmSet$isOnWatchlist(isOnWatchlist);
    }

    public void setNormalizedName(String normalizedName) {
        realmSet$normalizedName(normalizedName);
    }

    public int getSeason(){
        return realmGet$season();
    }

    /**
     * On an unmanaged instance these realmGet$ and realmSet$ methods are plain field access.
     * Realm's proxy subclass overrides them, so any code that reads the fields directly bypasses
     * the database.
     */
    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public int realmGet$daysToChange() {
        return daysToChange;
    }

    @Override
    public String realmGet$fullPhotoUrl() {
        return fullPhotoUrl;
    }

    @Override
    public boolean realmGet$isOnWatchlist() {
        return isOnWatchlist;
    }

    @Override
    public String realmGet$knownName() {
        return knownName;
    }

    @Override
    public String realmGet$normalizedName() {
        return normalizedName;
    }

    @Override
    public int realmGet$playerId() {
        return playerId;
    }

    @Override
    public String realmGet$positionName() {
        return positionName;
    }

    @Override
    public float realmGet$price() {
        return price;
    }

    @Override
    public float realmGet$priceProgress() {
        return priceProgress;
    }

    @Override
    public float realmGet$priceProgressRate() {
        return priceProgressRate;
    }

    @Override
    public int realmGet$season() {
        return season;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public void realmSet$daysToChange(int daysToChange) {
        this.daysToChange = daysToChange;
    }

    @Override
    public void realmSet$fullPhotoUrl(String fullPhotoUrl) {
        this.fullPhotoUrl = fullPhotoUrl;
    }

    @Override
    public void realmSet$isOnWatchlist(boolean isOnWatchlist) {
        this.isOnWatchlist = isOnWatchlist;
    }

    @Override
    public void realmSet$knownName(String knownName) {
        this.knownName = knownName;
    }

    @Override
    public void realmSet$normalizedName(String normalizedName) {
        this.normalizedName = normalizedName;
    }

    @Override
    public void realmSet$playerId(int playerId) {
        this.playerId = playerId;
    }

    @Override
    public void realmSet$positionName(String positionName) {
        this.positionName = positionName;
    }

    @Override
    public void realmSet$price(float price) {
        this.price = price;
    }

    @Override
    public void realmSet$priceProgress(float priceProgress) {
        this.priceProgress = priceProgress;
    }

    @Override
    public void realmSet$priceProgressRate(float priceProgressRate) {
        this.priceProgressRate = priceProgressRate;
    }

    @Override
    public void realmSet$season(int season) {
        this.season = season;
    }
}
