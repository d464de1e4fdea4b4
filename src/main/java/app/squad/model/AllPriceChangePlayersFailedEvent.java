/*
 * Holds the failure's status code in a public final field that the constructor sets once.
 */
package app.squad.model;

/**
 * Posted with the status of a failed load of all price change players.
 */
public class AllPriceChangePlayersFailedEvent {

    public final int statusCode;

    public AllPriceChangePlayersFailedEvent(int statusCode) {
        this.statusCode = statusCode;
    }
}
