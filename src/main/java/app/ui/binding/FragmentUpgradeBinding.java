/*
 * Inflates or binds the upgrade screen: a WormDotsIndicator, a SwipeRefreshLayout, a
 * MaterialButton and a ViewPager2 under a CoordinatorLayout root. inflate builds the view tree
 * from the layout resource and passes it to bind. bind resolves the four children in order and
 * throws a NullPointerException naming the first missing one. The binding only holds references
 * and does no wiring between the indicator and the pager, nor sets any listener.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class FragmentUpgradeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WormDotsIndicator dotsIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButton upgradeButton;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentUpgradeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WormDotsIndicator dotsIndicator, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialButton upgradeButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.upgradeButton = upgradeButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params. Attaching happens below only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw, with id left at the view that was
    // missing. For example, a layout lacking only the button reports upgradeButton, and viewPager
    // is never checked.
    missingId: {
      id = R.id.dotsIndicator;
      WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.upgradeButton;
      MaterialButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root other than CoordinatorLayout makes this cast throw a ClassCastException after all
      // four children were found.
      return new FragmentUpgradeBinding((CoordinatorLayout) rootView, dotsIndicator,
          swipeRefreshLayout, upgradeButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
