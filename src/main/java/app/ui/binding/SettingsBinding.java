/*
 * Binds a layout of a LinearLayout root holding a fragment container and a toolbar, which is
 * wrapped in a ToolbarBinding. inflate creates the view unattached, adds it to parent if asked,
 * and binds it. bind throws NullPointerException naming the first required view not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class SettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FragmentContainerView settingsFragment;

  public final LinearLayout container;

  public final ToolbarBinding toolbarLayout;

  private SettingsBinding(LinearLayout rootView, FragmentContainerView settingsFragment,
      LinearLayout container, ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.settingsFragment = settingsFragment;
    this.container = container;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_push_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.settings_fragment;
      FragmentContainerView settingsFragment = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragment == null) {
        break missingId;
      }

      // The root doubles as container, so both fields refer to the same LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // The toolbar is found under the id toolbar but stored as toolbarLayout.
      id = R.id.toolbar;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new SettingsBinding((LinearLayout) rootView, settingsFragment, container,
          binding_toolbarLayout);
    }
    // id still holds the failing lookup when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
