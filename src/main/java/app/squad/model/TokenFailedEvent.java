/*
 * Immutable token failure status; SquadPresenter reacts to its arrival, not its code.
 */
package app.squad.model;

public class TokenFailedEvent {

    public final int statusCode;

    public TokenFailedEvent(int statusCode) {
        this.statusCode = statusCode;
    }
}
