package app.watchlist.events;

/**
 * Asks the view to show the user's squad.
 */
public class ShowMySquadRequest {
}
