/*
 * Inflates or binds the rivals search screen: a no-results text, a RecyclerView and a
 * SwipeRefreshLayout under a CoordinatorLayout root. inflate turns the layout resource into a view
 * tree and hands it to bind. bind checks the three children in that order and throws a
 * NullPointerException naming the first one not present; otherwise it sets all three fields and
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class FragmentRivalsSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView noResultsMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRivalsSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView noResultsMessage, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noResultsMessage = noResultsMessage;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRivalsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRivalsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The view is added afterwards when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_rivals_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRivalsSearchBinding bind(@NonNull View rootView) {
    // If noResultsMessage is present but recyclerView is not, the block exits on the second
    // lookup. This id still holds recyclerView, which the message then names.
    int id;
    missingId: {
      id = R.id.noResultsMessage;
      TextView noResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noResultsMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw a ClassCastException even
      // after every child was found.
      return new FragmentRivalsSearchBinding((CoordinatorLayout) rootView, noResultsMessage,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
