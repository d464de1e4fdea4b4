/*
 * Wraps a context in the theme overlay a view declares through materialThemeOverlay, then
 * reapplies the view's own theme on top so an explicit theme still wins. The overlay is read from
 * the view's attributes and default style. The theme is read from android:theme first and from the
 * library's theme attribute second. If no overlay is set, or the context already wraps that same
 * overlay, the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayHelper {

    private static final int[] THEME_ATTRS = new int[] {
        android.R.attr.theme, R.attr.theme
    };
    private static final int[] OVERLAY_ATTRS = new int[] {
        R.attr.materialThemeOverlay
    };

    private static int resolveThemeResId(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        // Index 0 is android:theme, and 0 means unset, so the code falls back to index 1. For
        // example, if android:theme is set to X, X is returned even when the other attribute is
        // also set.
        int themeResId = ta.getResourceId(0, 0);
        if (themeResId == 0) {
            themeResId = ta.getResourceId(1, 0);
        }
        // TypedArray instances are pooled and must be recycled once read.
        ta.recycle();
        return themeResId;
    }

    private static int resolveOverlayResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleAttr and defStyleRes let a style supply the overlay when the layout attributes
        // do not.
        TypedArray ta = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayResId = ta.getResourceId(0, 0);
        ta.recycle();
        return overlayResId;
    }

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int overlayResId = resolveOverlayResId(context, attrs, defStyleAttr, defStyleRes);
        // Check for the case where we're trying to wrap with the same Context that we already wrap
        boolean isSame = (context instanceof ContextThemeWrapper) 
                            && ((ContextThemeWrapper) context).getThemeResId() == overlayResId;
        // An overlay id of 0 returns the input context. So does an overlay equal to the wrapper's
        // theme id, which keeps nested views from stacking the same layer again.
        if (overlayResId != 0 && !isSame) {
            Context themedContext = new ContextThemeWrapper(context, overlayResId);
            int themeResId = resolveThemeResId(context, attrs);
            if (themeResId != 0) {
                // force=true lets the view's own theme override any values the overlay set for the
                // same attributes.
                themedContext.getTheme().applyStyle(themeResId, true);
            }
            return themedContext;
        }
        return context;
    }
}
