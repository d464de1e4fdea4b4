package app.live.messages;

/**
 * Posted by a Gameweek Live tab just before it starts a refresh.
 */
public class LiveRefreshStartMessage {
}
