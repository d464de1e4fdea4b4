/*
 * Binds a card layout whose MaterialCardView root holds a single retry button, found by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class RetryCardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialButton retryButton;

  private RetryCardBinding(MaterialCardView rootView, MaterialButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The root must be a MaterialCardView. If the button is not found, bind throws
   * NullPointerException with the button's resource name, which it takes from id after the break.
   */
  public static RetryCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new RetryCardBinding((MaterialCardView) rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
