package events;

/**
 * Posted when a squad reload starts.
 */
public class ReloadStartedEvent {
}
