/*
 * Binds the main activity layout: a CoordinatorLayout root holding a fragment container and a
 * toolbar, which is wrapped in its own ToolbarBinding. Both inflate methods inflate and then bind.
 * bind throws NullPointerException naming the first required view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class MainLayoutBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FragmentContainerView contentContainer;

  public final CoordinatorLayout mainLayout;

  public final ToolbarBinding toolbarLayout;

  private MainLayoutBinding(CoordinatorLayout rootView, FragmentContainerView contentContainer,
      CoordinatorLayout mainLayout, ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.mainLayout = mainLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static MainLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the inflated root, not the parent, comes back and is bound;
    // it is then added by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.main_layout_content;
      FragmentContainerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root itself is exposed as mainLayout, so the two fields hold the same view.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new MainLayoutBinding((CoordinatorLayout) rootView, contentContainer, mainLayout,
          binding_toolbarLayout);
    }
    // id holds the resource of the failed lookup when the labelled block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
