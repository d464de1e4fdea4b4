/*
 * Exposes the full-screen dialog theme's resource id as a static constant.
 */
package ids;

import com.velrarel.fantasyfootballfix.R;

public final class ThemeIds {
  public static final int themeId;

  static {
    themeId = R.style.FullScreenDialogTheme;
  }
}
