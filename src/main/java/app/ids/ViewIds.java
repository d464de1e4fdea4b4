/*
 * Exposes three view ids from the generated R class as public static final int constants.
 */
package app.ids;

import com.velrarel.fantasyfootballfix.R;

/**
 * View resource ids.
 */
public final class ViewIds {

    public static final int firstViewId = R.id.first_view;

    public static final int secondViewId = R.id.second_view;

    public static final int thirdViewId = R.id.third_view;
}
