package events;

/**
 * Posted when there is no network connection.
 */
public class NoConnectionEvent {
}
