/*
 * Inflates the player price change list layout and binds its list, refresh wrapper, empty message
 * and an included title bar. The title bar is exposed as its own PriceChangesTitleBarBinding,
 * built by handing the container view it finds to that class's bind. inflate loads
 * player_price_change_list_layout detached, adds it to a parent on request, then calls bind, which
 * returns only when every child was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

/** A view binding for a {@link View}. */
public final class PriceChangeListBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView priceChangeListEmptyView;

  @NonNull public final SwipeRefreshLayout priceChangeSwipeRefreshLayout;

  /**
   * Holds the nested binding, not the raw view, so callers reach the title bar's children through
   * it.
   */
  @NonNull public final PriceChangesTitleBarBinding priceChangesTitleBarLayout;

  @NonNull public final RecyclerView recyclerView;

  private PriceChangeListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView priceChangeListEmptyView,
      @NonNull SwipeRefreshLayout priceChangeSwipeRefreshLayout,
      @NonNull PriceChangesTitleBarBinding priceChangesTitleBarLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.priceChangeListEmptyView = priceChangeListEmptyView;
    this.priceChangeSwipeRefreshLayout = priceChangeSwipeRefreshLayout;
    this.priceChangesTitleBarLayout = priceChangesTitleBarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceChangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceChangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root itself, which bind needs;
    // with true it would return parent.
    View root = inflater.inflate(R.layout.player_price_change_list_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceChangeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_change_list_empty_view;
      TextView priceChangeListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeListEmptyView == null) {
        break missingId;
      }

      id = R.id.price_change_swipe_refresh_layout;
      SwipeRefreshLayout priceChangeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeSwipeRefreshLayout == null) {
        break missingId;
      }

      // The container is looked up as a plain View, since PriceChangesTitleBarBinding binds its
      // children instead of this method.
      id = R.id.priceChangesTitleBarLayout;
      View priceChangesTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceChangesTitleBarLayout == null) {
        break missingId;
      }
      // Runs as soon as the container is found, before recycler_view is checked, and uses the
      // container as that binding's root.
      PriceChangesTitleBarBinding binding_priceChangesTitleBarLayout = PriceChangesTitleBarBinding.bind(priceChangesTitleBarLayout);

      // id is reassigned after the nested bind, so a break below still reports recycler_view and
      // not the title bar.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PriceChangeListBinding((RelativeLayout) rootView, priceChangeListEmptyView,
          priceChangeSwipeRefreshLayout, binding_priceChangesTitleBarLayout, recyclerView);
    }
    // Example: without price_change_swipe_refresh_layout, id holds that id when the block breaks,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
