/*
 * The three player list filters: every player, the user's squad, or the watchlist.
 */
package app.fantasy.model;

public enum PlayerFilter {
    ALL_PLAYERS, MY_SQUAD, WATCHLIST
}
