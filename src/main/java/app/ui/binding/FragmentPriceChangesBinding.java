/*
 * Inflates or binds the tabbed price-changes screen, exposing a CoordinatorLayout content area, a
 * TabLayout and a ViewPager. It also exposes the LinearLayout root under the extra name layout.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up the
 * children in order and throws a NullPointerException naming the first absent one.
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

public final class FragmentPriceChangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout gameweekLiveContent;

  /**
   * Refers to the same LinearLayout as the root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentPriceChangesBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout gameweekLiveContent, @NonNull LinearLayout layout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.gameweekLiveContent = gameweekLiveContent;
    this.layout = layout;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceChangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens in the next step when requested,
    // and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_price_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceChangesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the message after the block names whichever child
    // was missing.
    int id;
    missingId: {
      id = R.id.gameweek_live_content;
      CoordinatorLayout gameweekLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (gameweekLiveContent == null) {
        break missingId;
      }

      // This cast runs only after the content area lookup succeeds. A missing content area is
      // therefore reported before a non-LinearLayout root would raise a ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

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

      return new FragmentPriceChangesBinding((LinearLayout) rootView, gameweekLiveContent, layout,
          tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
