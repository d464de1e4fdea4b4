package app.squad.model;

/**
 * Event carrying a row count, which is fixed once the event is built.
 */
public class RowCountEvent {

    public final int count;

    public RowCountEvent(int count) {
        this.count = count;
    }
}
