/*
 * Holds one layout resource id as a constant, set in a static block.
 */
package ids;

public final class LayoutIds {
  public static final int layoutId;

  static {
    layoutId = 2130968929;
  }
}
