/*
 * Immutable event that carries one integer error code.
 */
package app.squad.model;

public class ErrorCodeEvent {

    public final int code;

    public ErrorCodeEvent(int code) {
        this.code = code;
    }
}
