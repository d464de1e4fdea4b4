/*
 * Wraps a card layout whose root is a MaterialCardView with a typed reference to its single text
 * child, which bind finds by id. If that child is absent, bind throws a NullPointerException
 * naming its resource instead of returning a binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.card.MaterialCardView;

public final class FeatureCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView featureTextView;

  private FeatureCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView featureTextView) {
    this.rootView = rootView;
    this.featureTextView = featureTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureCardBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it still knows which id was being looked
    // up.
    int id;
    missingId: {
      id = R.id.featureTextView;
      TextView featureTextView = ViewBindings.findChildViewById(rootView, id);
      if (featureTextView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, otherwise this cast throws a ClassCastException even
      // though the text view was found.
      return new FeatureCardBinding((MaterialCardView) rootView, featureTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
