/*
 * Inflates or binds the layout for the full price-changes list. It exposes the root, a nested
 * title bar binding, a RecyclerView, a search field with its TextInputLayout, and a
 * SwipeRefreshLayout. inflate creates the view tree and hands it to bind, which finds each child
 * by id and delegates the included title bar to PriceChangesTitleBarBinding.bind. A missing view,
 * either here or inside the title bar, ends the call with a NullPointerException naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPriceChangesAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, kept under a second name.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Holds a binding rather than a view: the title bar's own children, resolved when this binding
   * is created.
   */
  @NonNull
  public final PriceChangesTitleBarBinding priceChangesTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchBarTextInputEditText;

  @NonNull
  public final TextInputLayout searchBarTextInputLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPriceChangesAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull PriceChangesTitleBarBinding priceChangesTitleBar,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText searchBarTextInputEditText,
      @NonNull TextInputLayout searchBarTextInputLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.priceChangesTitleBar = priceChangesTitleBar;
    this.recyclerView = recyclerView;
    this.searchBarTextInputEditText = searchBarTextInputEditText;
    this.searchBarTextInputLayout = searchBarTextInputLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceChangesAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no container to apply to and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceChangesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build layout params from
    // it without adding the view; adding is done separately below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_price_changes_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceChangesAllBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before any child is checked.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.priceChangesTitleBar;
      View priceChangesTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (priceChangesTitleBar == null) {
        break missingId;
      }
      // If the included title bar lacks one of its own children, this nested bind throws with that
      // child's name. That happens before the remaining views here are checked.
      PriceChangesTitleBarBinding binding_priceChangesTitleBar = PriceChangesTitleBarBinding.bind(priceChangesTitleBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBarTextInputEditText;
      TextInputEditText searchBarTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarTextInputEditText == null) {
        break missingId;
      }

      id = R.id.searchBarTextInputLayout;
      TextInputLayout searchBarTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarTextInputLayout == null) {
        break missingId;
      }

      // The field is named swipeRefreshLayout but the id looked up is swipeRefresh, so a failure
      // here is reported under the name swipeRefresh.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentPriceChangesAllBinding((ConstraintLayout) rootView, layout,
          binding_priceChangesTitleBar, recyclerView, searchBarTextInputEditText,
          searchBarTextInputLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
