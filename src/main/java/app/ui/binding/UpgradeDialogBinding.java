/*
 * Gives typed access to a dialog layout whose LinearLayout root holds a button, a message and a
 * title. inflate creates the view and binds it. bind looks up button, message and title by id in
 * that order and throws NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class UpgradeDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton button;

  public final TextView messageText;

  public final MaterialTextView titleText;

  private UpgradeDialogBinding(LinearLayout rootView, MaterialButton button, TextView messageText,
      MaterialTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static UpgradeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpgradeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the dialog root, not parent, is returned for binding. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpgradeDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title;
      // The title lookup is typed as MaterialTextView, so a plain TextView under that id fails
      // with ClassCastException.
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new UpgradeDialogBinding((LinearLayout) rootView, button, messageText, titleText);
    }
    // id names the lookup that failed when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
