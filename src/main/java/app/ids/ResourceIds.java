/*
 * Exposes the main layout content view id as a single shared constant.
 */
package app.ids;

import com.velrarel.fantasyfootballfix.R;

public final class ResourceIds {
    public static final int contentViewId = R.id.main_layout_content;
}
