package app.ids;

public final class DrawableIds {
    /**
     * Drawable resource id held as an int constant, assigned in the static block.
     */
    public static final int mainLayoutBackgroundId;

    static {
        mainLayoutBackgroundId = 2131230882;
    }
}
