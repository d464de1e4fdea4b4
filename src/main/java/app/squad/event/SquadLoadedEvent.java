package app.squad.event;

/**
 * Posted by SyncRepository when the squad was loaded and saved.
 */
public class SquadLoadedEvent {
}
