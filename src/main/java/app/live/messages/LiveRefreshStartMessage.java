package app.live.messages;

/**
 * Posted by a Gameweek Live tab just before it starts the latest-events load.
 */
public class LiveRefreshStartMessage {
}
