/*
 * Carries one status code in a public final field for subscribers of a failed blog load.
 */
package app.squad.model;

/**
 * Posted by ContentRepository with the status of a failed blog load (0 when no response arrived).
 */
public class BlogFailedEvent {

    public final int statusCode;

    public BlogFailedEvent(int statusCode) {
        this.statusCode = statusCode;
    }
}
