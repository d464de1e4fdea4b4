/*
 * Holds one integer view resource identifier as a compile-time constant.
 */
package app.resources;

public final class ViewIds {

    public static final int VIEW_ID = 0x7f0a01c9;
}
