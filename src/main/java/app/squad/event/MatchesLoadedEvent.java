package app.squad.event;

/**
 * Posted by SyncRepository when the matches were loaded and saved.
 */
public class MatchesLoadedEvent {
}
