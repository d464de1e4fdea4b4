/*
 * Gives typed access to the children of a player card whose root is a MaterialCardView. bind looks
 * up the icon, indicator, name and price views by id in that order, stopping at the first one not
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.card.MaterialCardView;

public final class ChosenPlayerCardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ImageView chosenIcon;

  public final View chosenIndicator;

  public final TextView nameText;

  public final TextView priceText;

  private ChosenPlayerCardBinding(MaterialCardView rootView, ImageView chosenIcon,
      View chosenIndicator, TextView nameText, TextView priceText) {
    this.rootView = rootView;
    this.chosenIcon = chosenIcon;
    this.chosenIndicator = chosenIndicator;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The root must be a MaterialCardView, or the cast when building the binding throws
   * ClassCastException.
   */
  public static ChosenPlayerCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chosenIcon;
      ImageView chosenIcon = ViewBindings.findChildViewById(rootView, id);
      if (chosenIcon == null) {
        break missingId;
      }

      id = R.id.chosenIndicator;
      View chosenIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chosenIndicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new ChosenPlayerCardBinding((MaterialCardView) rootView, chosenIcon, chosenIndicator,
          nameText, priceText);
    }
    // Each step sets id before its lookup, so after a break it names the view that was not found.
    // getResourceName turns it into readable text for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
