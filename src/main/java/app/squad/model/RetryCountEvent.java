package app.squad.model;

/**
 * Event carrying a retry count. The value is fixed and not validated.
 */
public class RetryCountEvent {

    public final int count;

    public RetryCountEvent(int count) {
        this.count = count;
    }
}
