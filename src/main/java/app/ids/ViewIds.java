package app.ids;

/**
 * View resource ids.
 */
public final class ViewIds {

    /**
     * Compile-time constants, inlined into callers; changing a value means recompiling every user.
     */
    public static final int firstViewId = 2131362088;

    public static final int secondViewId = 2131362488;

    public static final int thirdViewId = 2131362606;
}
