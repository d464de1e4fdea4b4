/*
 * Holds one integer layout resource identifier as a compile-time constant.
 */
package app.resources;

public final class LayoutIds {
    public static final int LAYOUT_ID = 0x7f0d0082;
}
