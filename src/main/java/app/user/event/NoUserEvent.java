package app.user.event;

/**
 * Posted by SyncRepository when a squad reload finds no stored user.
 */
public class NoUserEvent {
}
