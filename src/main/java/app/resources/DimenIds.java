/*
 * Groups integer dimension resource identifiers as compile-time constants.
 */
package app.resources;

public final class DimenIds {
    public static final int DIMEN_ID_1 = 0x7f070002;
    public static final int DIMEN_ID_2 = 0x7f07035d;
}
