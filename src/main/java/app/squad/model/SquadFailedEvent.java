/*
 * Immutable squad-load failure status; SquadPresenter treats 401 and 429 specially.
 */
package app.squad.model;

public class SquadFailedEvent {
    public final int statusCode;

    public SquadFailedEvent(int statusCode) {
        this.statusCode = statusCode;
    }
}
