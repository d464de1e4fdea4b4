package events;

/**
 * Posted when a squad reload ends, whatever its outcome.
 */
public class ReloadFinishedEvent {
}
