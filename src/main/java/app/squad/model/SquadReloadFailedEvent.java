/*
 * Carries the failed reload's status code in one public final field.
 */
package app.squad.model;

/**
 * Posted by SyncRepository with the status of a failed squad reload.
 */
public class SquadReloadFailedEvent {

    public final int statusCode;

    public SquadReloadFailedEvent(int statusCode) {
        this.statusCode = statusCode;
    }
}
