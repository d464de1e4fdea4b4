package app.events;

/**
 * Asks the price lists to redraw their rows while they are shown.
 */
public class RefreshListEvent {
}
