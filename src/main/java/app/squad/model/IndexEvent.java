package app.squad.model;

/**
 * Event carrying a single index. No bounds check happens here.
 */
public class IndexEvent {

    public final int index;

    public IndexEvent(int index) {
        this.index = index;
    }
}
