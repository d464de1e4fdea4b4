/*
 * Caches typed references to a card's three text views so callers can fill in an identifier, team
 * name and user name without repeated lookups. The card is inflated elsewhere and handed to bind,
 * which resolves every child once and either returns a complete instance or throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.card.MaterialCardView;

/** A view binding for a {@link View}. */
public final class FplUserCardBinding implements ViewBinding {
  @NonNull private final MaterialCardView rootView;

  @NonNull public final TextView fplId;

  @NonNull public final TextView teamName;

  @NonNull public final TextView userName;

  private FplUserCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView fplId,
      @NonNull TextView teamName, @NonNull TextView userName) {
    this.rootView = rootView;
    this.fplId = fplId;
    this.teamName = teamName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FplUserCardBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so a break out of the labeled block leaves it naming
    // the first child that was not found.
    int id;
    missingId: {
      id = R.id.fplId;
      TextView fplId = ViewBindings.findChildViewById(rootView, id);
      if (fplId == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView, even when all
      // three children exist.
      return new FplUserCardBinding((MaterialCardView) rootView, fplId, teamName, userName);
    }
    // Example: with teamName absent, id is R.id.teamName here, and the message ends with its
    // package:id/teamName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
