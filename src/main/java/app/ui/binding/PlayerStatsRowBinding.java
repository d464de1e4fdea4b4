/*
 * Wraps a player stats row layout and holds its root ConstraintLayout and six TextViews, so
 * callers reach each child without repeated lookups. The static bind method resolves every child
 * by id and passes them to the private constructor, which is the only way to build an instance.
 * getRoot returns the layout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class PlayerStatsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eoOwnershipView;

  @NonNull
  public final TextView eoPointsView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView pointsView;

  @NonNull
  public final TextView rankChangeView;

  @NonNull
  public final TextView teamNameView;

  /**
   * Private, so every instance comes from bind, which has already checked that no view is null.
   */
  private PlayerStatsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eoOwnershipView, @NonNull TextView eoPointsView, @NonNull TextView nameView,
      @NonNull TextView pointsView, @NonNull TextView rankChangeView,
      @NonNull TextView teamNameView) {
    this.rootView = rootView;
    this.eoOwnershipView = eoOwnershipView;
    this.eoPointsView = eoPointsView;
    this.nameView = nameView;
    this.pointsView = pointsView;
    this.rankChangeView = rankChangeView;
    this.teamNameView = teamNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block is the failure exit. A null lookup breaks out with id still naming the
    // view that was absent, so only the first missing view in this fixed order is reported and the
    // later ids are never checked.
    missingId: {
      id = R.id.eoOwnership;
      TextView eoOwnershipView = ViewBindings.findChildViewById(rootView, id);
      if (eoOwnershipView == null) {
        break missingId;
      }

      id = R.id.eoPoints;
      TextView eoPointsView = ViewBindings.findChildViewById(rootView, id);
      if (eoPointsView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.points;
      TextView pointsView = ViewBindings.findChildViewById(rootView, id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.rankChange;
      TextView rankChangeView = ViewBindings.findChildViewById(rootView, id);
      if (rankChangeView == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamNameView = ViewBindings.findChildViewById(rootView, id);
      if (teamNameView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout, rather than taking the missing-id path.
      return new PlayerStatsRowBinding((ConstraintLayout) rootView, eoOwnershipView, eoPointsView,
          nameView, pointsView, rankChangeView, teamNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
