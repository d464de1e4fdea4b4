/*
 * Groups integer attribute resource identifiers as compile-time constants.
 */
package app.resources;

public final class AttrIds {
    public static final int ATTR_ID_1 = 0x7f040006;
    public static final int ATTR_ID_2 = 0x7f040129;
    public static final int ATTR_ID_3 = 0x7f04042f;
}
