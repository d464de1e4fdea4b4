/*
 * Holds one integer style resource identifier as a compile-time constant.
 */
package app.resources;

public final class StyleIds {
    public static final int STYLE_ID = 0x7f1404c8;
}
