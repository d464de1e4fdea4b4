/*
 * Wraps a player table header layout and holds its root ConstraintLayout, five TextViews, four
 * ImageViews and a Space. bind looks up all ten children by id in a fixed order and hands them to
 * the private constructor, so every public field is non-null once an instance exists. getRoot
 * returns the layout root so the header can be attached or shown like any other view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class PlayerTableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView effectivePointsView;

  @NonNull
  public final ImageView effectivePointsImageView;

  @NonNull
  public final TextView eoOwnershipView;

  @NonNull
  public final ImageView eoOwnershipImageView;

  @NonNull
  public final TextView headerView;

  /**
   * A Space under the same name id that PlayerStatsRowBinding resolves as a TextView, so the two
   * layouts share that id with different view types.
   */
  @NonNull
  public final Space nameSpace;

  @NonNull
  public final TextView pointsView;

  @NonNull
  public final ImageView pointsSortImageView;

  @NonNull
  public final TextView rankChangeView;

  @NonNull
  public final ImageView rankChangeImageView;

  /**
   * Only bind calls this, after all ten lookups have returned views, so the fields need no null
   * checks.
   */
  private PlayerTableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView effectivePointsView, @NonNull ImageView effectivePointsImageView,
      @NonNull TextView eoOwnershipView, @NonNull ImageView eoOwnershipImageView,
      @NonNull TextView headerView, @NonNull Space nameSpace, @NonNull TextView pointsView,
      @NonNull ImageView pointsSortImageView, @NonNull TextView rankChangeView,
      @NonNull ImageView rankChangeImageView) {
    this.rootView = rootView;
    this.effectivePointsView = effectivePointsView;
    this.effectivePointsImageView = effectivePointsImageView;
    this.eoOwnershipView = eoOwnershipView;
    this.eoOwnershipImageView = eoOwnershipImageView;
    this.headerView = headerView;
    this.nameSpace = nameSpace;
    this.pointsView = pointsView;
    this.pointsSortImageView = pointsSortImageView;
    this.rankChangeView = rankChangeView;
    this.rankChangeImageView = rankChangeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerTableHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // This uses the same exit pattern as the row binding, where a null lookup breaks here with id
    // naming the failing view. If both header and points were missing, only header would be
    // reported, because it is looked up first.
    missingId: {
      id = R.id.effectivePoints;
      TextView effectivePointsView = ViewBindings.findChildViewById(rootView, id);
      if (effectivePointsView == null) {
        break missingId;
      }

      id = R.id.effectivePointsImage;
      ImageView effectivePointsImageView = ViewBindings.findChildViewById(rootView, id);
      if (effectivePointsImageView == null) {
        break missingId;
      }

      id = R.id.eoOwnership;
      TextView eoOwnershipView = ViewBindings.findChildViewById(rootView, id);
      if (eoOwnershipView == null) {
        break missingId;
      }

      id = R.id.eoOwnershipImage;
      ImageView eoOwnershipImageView = ViewBindings.findChildViewById(rootView, id);
      if (eoOwnershipImageView == null) {
        break missingId;
      }

      id = R.id.header;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.name;
      // findChildViewById infers its return type from the assignment. A view with this id that is
      // not a Space therefore fails with ClassCastException rather than returning null.
      Space nameSpace = ViewBindings.findChildViewById(rootView, id);
      if (nameSpace == null) {
        break missingId;
      }

      id = R.id.points;
      TextView pointsView = ViewBindings.findChildViewById(rootView, id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.pointsSortImage;
      ImageView pointsSortImageView = ViewBindings.findChildViewById(rootView, id);
      if (pointsSortImageView == null) {
        break missingId;
      }

      id = R.id.rankChange;
      TextView rankChangeView = ViewBindings.findChildViewById(rootView, id);
      if (rankChangeView == null) {
        break missingId;
      }

      id = R.id.rankChangeImage;
      ImageView rankChangeImageView = ViewBindings.findChildViewById(rootView, id);
      if (rankChangeImageView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root
      // throws ClassCastException here instead of reaching the missing-id path.
      return new PlayerTableHeaderBinding((ConstraintLayout) rootView, effectivePointsView,
          effectivePointsImageView, eoOwnershipView, eoOwnershipImageView, headerView, nameSpace,
          pointsView, pointsSortImageView, rankChangeView, rankChangeImageView);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources, which would hide
    // the intended error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
