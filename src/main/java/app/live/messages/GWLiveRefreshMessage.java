package app.live.messages;

/**
 * Posted by a Gameweek Live tab when the user pulls to refresh; every tab shows its spinner on it.
 */
public class GWLiveRefreshMessage {
}
