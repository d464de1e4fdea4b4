package ids;

/**
 * Assigned in a static block, so other classes read it at runtime instead of inlining it.
 */
public final class ThemeIds {
  public static final int themeId;

  static {
    themeId = 2132018377;
  }
}
