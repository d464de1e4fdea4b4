/*
 * Inflates the matches layout and binds its list, refresh wrapper and empty-state message, so
 * callers can show either the list or the message. inflate always ends in bind, which checks the
 * three children in a fixed order and throws on the first that is absent, naming it by resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

/** A view binding for a {@link View}. */
public final class MatchesBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView emptyMessage;

  /**
   * Bound from R.id.matches_swipe_refresh, whose name differs from the field.
   */
  @NonNull public final SwipeRefreshLayout matchesSwipeRefresh;

  /**
   * Bound from R.id.recycler_view.
   */
  @NonNull public final RecyclerView recyclerView;

  private MatchesBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyMessage,
      @NonNull SwipeRefreshLayout matchesSwipeRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.matchesSwipeRefresh = matchesSwipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent only gives the root matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_matches, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several children are missing: only the
      // first, so emptyMessage would be named before recycler_view.
      id = R.id.matches_swipe_refresh;
      SwipeRefreshLayout matchesSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (matchesSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the root is a different view type.
      return new MatchesBinding((FrameLayout) rootView, emptyMessage, matchesSwipeRefresh,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
