/*
 * Immutable event that carries one integer result code.
 */
package app.squad.model;

public class ResultCodeEvent {

    public final int code;

    public ResultCodeEvent(int code) {
        this.code = code;
    }
}
