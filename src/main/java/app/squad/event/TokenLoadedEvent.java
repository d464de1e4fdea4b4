/*
 * Holds the username and password given to the constructor in public final fields that every
 * subscriber can read.
 */
package app.squad.event;

/**
 * Posted by SyncRepository when a token was fetched; carries the credentials that worked.
 */
public class TokenLoadedEvent {
    public final String username;
    public final String password;

    public TokenLoadedEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
