package app.squad.event;

/**
 * Posted by SyncRepository when the latest live events were loaded.
 */
public class LatestEventsLoadedEvent {
}
