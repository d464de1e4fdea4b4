package app.live.messages;

/**
 * Posted by a Gameweek Live tab when its refresh starts; every registered tab shows its spinner.
 */
public class GWLiveRefreshMessage {
}
