package app.ids2;

public final class ResourceIds {
    /**
     * Layout resource id held as an int constant, assigned in the static block.
     */
    public static final int mainLayoutId;

    static {
        mainLayoutId = 2131230882;
    }
}
