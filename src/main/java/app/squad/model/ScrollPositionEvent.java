package app.squad.model;

/**
 * Event carrying a scroll position, which is fixed once the event is built.
 */
public class ScrollPositionEvent {

    public final int position;

    public ScrollPositionEvent(int position) {
        this.position = position;
    }
}
