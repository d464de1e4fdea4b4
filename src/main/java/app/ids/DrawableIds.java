/*
 * Exposes R.drawable.main_layout_background as mainLayoutBackgroundId; the value is read once when
 * the class initialises.
 */
package app.ids;

import com.velrarel.fantasyfootballfix.R;

public final class DrawableIds {
    /**
     * Drawable resource id held as an int constant, assigned in the static block.
     */
    public static final int mainLayoutBackgroundId;

    static {
        mainLayoutBackgroundId = R.drawable.main_layout_background;
    }
}
