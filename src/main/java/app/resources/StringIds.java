/*
 * Holds one integer string resource identifier as a compile-time constant.
 */
package app.resources;

public final class StringIds {
    public static final int STRING_ID = 0x7f0602ec;
}
