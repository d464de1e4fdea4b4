package app.squad.event;

/**
 * Posted by SyncRepository when the reloaded squad replaced the stored one.
 */
public class SquadReloadedEvent {
}
