package app.events;

/**
 * Asks the price lists to redraw their rows.
 */
public class ForceRefreshEvent {
}
