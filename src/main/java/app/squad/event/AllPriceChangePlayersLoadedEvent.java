package app.squad.event;

/**
 * Posted when all price change players were loaded and saved.
 */
public class AllPriceChangePlayersLoadedEvent {
}
