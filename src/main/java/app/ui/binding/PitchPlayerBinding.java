/*
 * Binds the child views of a single player slot: kit and captain images, an info icon, a divider,
 * and name, points and effective ownership texts. Only bind is provided, so the slot view is
 * created elsewhere and passed in. bind looks up all seven children and returns them together with
 * the given root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

/** A view binding for a {@link View}. */
public final class PitchPlayerBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts any root type without a cast, unlike the other bindings
   * here.
   */
  @NonNull private final View rootView;

  @NonNull public final ImageView captain;

  @NonNull public final View divider;

  @NonNull public final ImageView infoCircle;

  @NonNull public final ImageView kit;

  @NonNull public final TextView pitchPlayerEffectiveOwnership;

  @NonNull public final TextView pitchPlayerName;

  @NonNull public final TextView pitchPlayerPoints;

  /**
   * Private; bind is the only way to obtain an instance, so every field is non-null when one
   * exists.
   */
  private PitchPlayerBinding(@NonNull View rootView, @NonNull ImageView captain,
      @NonNull View divider, @NonNull ImageView infoCircle, @NonNull ImageView kit,
      @NonNull TextView pitchPlayerEffectiveOwnership, @NonNull TextView pitchPlayerName,
      @NonNull TextView pitchPlayerPoints) {
    this.rootView = rootView;
    this.captain = captain;
    this.divider = divider;
    this.infoCircle = infoCircle;
    this.kit = kit;
    this.pitchPlayerEffectiveOwnership = pitchPlayerEffectiveOwnership;
    this.pitchPlayerName = pitchPlayerName;
    this.pitchPlayerPoints = pitchPlayerPoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups follow, each storing its id first so that a break reports the exact child that
    // was missing.
    missingId: {
      id = R.id.captain;
      ImageView captain = ViewBindings.findChildViewById(rootView, id);
      if (captain == null) {
        break missingId;
      }

      // The layout must contain R.id.divider1; a view with id divider would not satisfy this
      // lookup.
      id = R.id.divider1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_circle;
      ImageView infoCircle = ViewBindings.findChildViewById(rootView, id);
      if (infoCircle == null) {
        break missingId;
      }

      id = R.id.kit;
      ImageView kit = ViewBindings.findChildViewById(rootView, id);
      if (kit == null) {
        break missingId;
      }

      id = R.id.pitch_player_effective_ownership;
      TextView pitchPlayerEffectiveOwnership = ViewBindings.findChildViewById(rootView, id);
      if (pitchPlayerEffectiveOwnership == null) {
        break missingId;
      }

      id = R.id.pitch_player_name;
      TextView pitchPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (pitchPlayerName == null) {
        break missingId;
      }

      id = R.id.pitch_player_points;
      TextView pitchPlayerPoints = ViewBindings.findChildViewById(rootView, id);
      if (pitchPlayerPoints == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View whose descendants carry these seven ids can
      // be bound.
      return new PitchPlayerBinding(rootView, captain, divider, infoCircle, kit,
          pitchPlayerEffectiveOwnership, pitchPlayerName, pitchPlayerPoints);
    }
    // Example: a slot layout without info_circle passes the captain and divider1 checks, then
    // breaks with id set to R.id.info_circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
