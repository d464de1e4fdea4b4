/*
 * Binds the fragment_gameweek_live layout, a LinearLayout holding a CoordinatorLayout, a TabLayout
 * and a ViewPager, to typed fields. inflate creates the tree and passes it to bind. bind resolves
 * gameweek_live_content, tabLayout and viewpager in that order and throws on the first one
 * missing. The root can be reached two ways, through getRoot and through the public rootLayout
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.tabs.TabLayout;

public final class NorriZoFragmentBinding implements ViewBinding {

    private final LinearLayout rootView;

    @NonNull
    public final CoordinatorLayout gameweekLiveContent;

    /**
     * Same object as rootView; bind assigns it by a cast without any lookup, so it can never cause
     * a missing-id failure.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewpager;

    private NorriZoFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull CoordinatorLayout gameweekLiveContent,
            @NonNull LinearLayout rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewpager
    ) {
        this.rootView = rootView;
        this.gameweekLiveContent = gameweekLiveContent;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NorriZoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NorriZoFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so that the returned view is this layout's root; a non-null
        // parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_gameweek_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NorriZoFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A failure here skips the cast and the later lookups, and id keeps
            // gameweek_live_content for the message.
            id = R.id.gameweek_live_content;
            CoordinatorLayout gameweekLiveContent = ViewBindings.findChildViewById(rootView, id);
            if (gameweekLiveContent == null) {
                break missingId;
            }

            // The root view itself is also exposed as a field.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // By this point rootView has been cast to LinearLayout, so a root of another type
            // fails with a ClassCastException before tabLayout or viewpager are searched.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new NorriZoFragmentBinding((LinearLayout) rootView, gameweekLiveContent, rootLayout, tabLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
