// Stand-in for Realm's generated io.realm.com_velrarel_fantasyfootballfix_data_model_PriceChangePlayerRealmProxyInterface: the realmGet$/realmSet$
// pairs of PriceChangePlayer, which the model overrides (Realm's proxies would override them in turn).
package io.realm;

public interface com_velrarel_fantasyfootballfix_data_model_PriceChangePlayerRealmProxyInterface {
    int realmGet$code();
    int realmGet$daysToChange();
    String realmGet$fullPhotoUrl();
    boolean realmGet$isOnWatchlist();
    String realmGet$knownName();
    String realmGet$normalizedName();
    int realmGet$playerId();
    String realmGet$positionName();
    float realmGet$price();
    float realmGet$priceProgress();
    float realmGet$priceProgressRate();
    int realmGet$season();
    void realmSet$code(int code);
    void realmSet$daysToChange(int daysToChange);
    void realmSet$fullPhotoUrl(String fullPhotoUrl);
    void realmSet$isOnWatchlist(boolean isOnWatchlist);
    void realmSet$knownName(String knownName);
    void realmSet$normalizedName(String normalizedName);
    void realmSet$playerId(int playerId);
    void realmSet$positionName(String positionName);
    void realmSet$price(float price);
    void realmSet$priceProgress(float priceProgress);
    void realmSet$priceProgressRate(float priceProgressRate);
    void realmSet$season(int season);
}
