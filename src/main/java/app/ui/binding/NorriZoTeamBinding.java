/*
 * Binds a team shown on a pitch: a goalkeeper slot, five slots each for defenders, midfielders and
 * forwards, four sub slots, three player row layouts, pitch and bench images, and title and value
 * text pairs for the gwTotal, fplAverage and liveRank figures. inflate loads
 * fragment_gameweek_live_team without attaching it, adds it to the parent only on request, and
 * passes the root to bind. bind resolves all 33 children in a fixed order and throws on the first
 * one missing, so every public field of a returned instance is non-null. The root itself is the
 * SwipeRefreshLayout, so the refresh wrapper holds every other bound view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.velrarel.fantasyfootballfix.ui.custom_views.PitchPlayerView;

/** A view binding for a {@link View}. */
public final class NorriZoTeamBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; every other field is a descendant found under it.
   */
  @NonNull private final SwipeRefreshLayout rootView;

  /**
   * bench, pitch and effectiveOwnershipButton are the only ImageView fields; the player slots use
   * PitchPlayerView.
   */
  @NonNull public final ImageView bench;

  /**
   * defender1 to defender5 come from R.id.defender_1 to R.id.defender_5; underscored ids map to
   * camel-case fields, and the same holds for the midfielder, forward and sub slots.
   */
  @NonNull public final PitchPlayerView defender1;

  @NonNull public final PitchPlayerView defender2;

  @NonNull public final PitchPlayerView defender3;

  @NonNull public final PitchPlayerView defender4;

  @NonNull public final PitchPlayerView defender5;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull public final View divider;

  /**
   * No listener is attached here; callers set up any behaviour on it.
   */
  @NonNull public final ImageView effectiveOwnershipButton;

  @NonNull public final PitchPlayerView forward1;

  @NonNull public final PitchPlayerView forward2;

  @NonNull public final PitchPlayerView forward3;

  @NonNull public final PitchPlayerView forward4;

  @NonNull public final PitchPlayerView forward5;

  /**
   * The title and value of each figure are separate TextViews, so setting a value leaves its label
   * text unchanged.
   */
  @NonNull public final TextView fplAverageTitle;

  @NonNull public final TextView fplAverageValue;

  /**
   * Bound from R.id.goalkeeper; subGoalkeeper is a separate slot from R.id.sub_goalkeeper.
   */
  @NonNull public final PitchPlayerView goalkeeper;

  @NonNull public final TextView gwTotalTitle;

  @NonNull public final TextView gwTotalValue;

  @NonNull public final TextView liveRankTitle;

  @NonNull public final TextView liveRankValue;

  @NonNull public final PitchPlayerView midfielder1;

  @NonNull public final PitchPlayerView midfielder2;

  @NonNull public final PitchPlayerView midfielder3;

  @NonNull public final PitchPlayerView midfielder4;

  @NonNull public final PitchPlayerView midfielder5;

  /**
   * playerLayout1 to playerLayout3 are bound from the short ids R.id.p1 to R.id.p3, so searching
   * the layout for the field names finds nothing.
   */
  @NonNull public final LinearLayout playerLayout1;

  @NonNull public final LinearLayout playerLayout2;

  @NonNull public final LinearLayout playerLayout3;

  @NonNull public final ImageView pitch;

  /**
   * sub1 to sub3 and subGoalkeeper make four sub slots, beside the sixteen goalkeeper, defender,
   * midfielder and forward slots.
   */
  @NonNull public final PitchPlayerView sub1;

  @NonNull public final PitchPlayerView sub2;

  @NonNull public final PitchPlayerView sub3;

  @NonNull public final PitchPlayerView subGoalkeeper;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * arguments follow bind's lookup order.
   */
  private NorriZoTeamBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView bench,
      @NonNull PitchPlayerView defender1, @NonNull PitchPlayerView defender2,
      @NonNull PitchPlayerView defender3, @NonNull PitchPlayerView defender4,
      @NonNull PitchPlayerView defender5, @NonNull View divider,
      @NonNull ImageView effectiveOwnershipButton, @NonNull PitchPlayerView forward1,
      @NonNull PitchPlayerView forward2, @NonNull PitchPlayerView forward3,
      @NonNull PitchPlayerView forward4, @NonNull PitchPlayerView forward5,
      @NonNull TextView fplAverageTitle, @NonNull TextView fplAverageValue,
      @NonNull PitchPlayerView goalkeeper, @NonNull TextView gwTotalTitle,
      @NonNull TextView gwTotalValue, @NonNull TextView liveRankTitle,
      @NonNull TextView liveRankValue, @NonNull PitchPlayerView midfielder1,
      @NonNull PitchPlayerView midfielder2, @NonNull PitchPlayerView midfielder3,
      @NonNull PitchPlayerView midfielder4, @NonNull PitchPlayerView midfielder5,
      @NonNull LinearLayout playerLayout1, @NonNull LinearLayout playerLayout2,
      @NonNull LinearLayout playerLayout3, @NonNull ImageView pitch, @NonNull PitchPlayerView sub1,
      @NonNull PitchPlayerView sub2, @NonNull PitchPlayerView sub3,
      @NonNull PitchPlayerView subGoalkeeper) {
    this.rootView = rootView;
    this.bench = bench;
    this.defender1 = defender1;
    this.defender2 = defender2;
    this.defender3 = defender3;
    this.defender4 = defender4;
    this.defender5 = defender5;
    this.divider = divider;
    this.effectiveOwnershipButton = effectiveOwnershipButton;
    this.forward1 = forward1;
    this.forward2 = forward2;
    this.forward3 = forward3;
    this.forward4 = forward4;
    this.forward5 = forward5;
    this.fplAverageTitle = fplAverageTitle;
    this.fplAverageValue = fplAverageValue;
    this.goalkeeper = goalkeeper;
    this.gwTotalTitle = gwTotalTitle;
    this.gwTotalValue = gwTotalValue;
    this.liveRankTitle = liveRankTitle;
    this.liveRankValue = liveRankValue;
    this.midfielder1 = midfielder1;
    this.midfielder2 = midfielder2;
    this.midfielder3 = midfielder3;
    this.midfielder4 = midfielder4;
    this.midfielder5 = midfielder5;
    this.playerLayout1 = playerLayout1;
    this.playerLayout2 = playerLayout2;
    this.playerLayout3 = playerLayout3;
    this.pitch = pitch;
    this.sub1 = sub1;
    this.sub2 = sub2;
    this.sub3 = sub3;
    this.subGoalkeeper = subGoalkeeper;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the SwipeRefreshLayout that bind received, not a new view.
    return rootView;
  }

  @NonNull
  public static NorriZoTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorriZoTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root; with true it would return parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_gameweek_live_team, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorriZoTeamBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after any break it names the child that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order; when several children are missing, only the first in this
      // order, starting with bench, is reported.
      id = R.id.bench;
      ImageView bench = ViewBindings.findChildViewById(rootView, id);
      if (bench == null) {
        break missingId;
      }

      id = R.id.defender_1;
      PitchPlayerView defender1 = ViewBindings.findChildViewById(rootView, id);
      if (defender1 == null) {
        break missingId;
      }

      id = R.id.defender_2;
      PitchPlayerView defender2 = ViewBindings.findChildViewById(rootView, id);
      if (defender2 == null) {
        break missingId;
      }

      id = R.id.defender_3;
      PitchPlayerView defender3 = ViewBindings.findChildViewById(rootView, id);
      if (defender3 == null) {
        break missingId;
      }

      id = R.id.defender_4;
      PitchPlayerView defender4 = ViewBindings.findChildViewById(rootView, id);
      if (defender4 == null) {
        break missingId;
      }

      id = R.id.defender_5;
      PitchPlayerView defender5 = ViewBindings.findChildViewById(rootView, id);
      if (defender5 == null) {
        break missingId;
      }

      // R.id.divider is also used by NorriZoFeedBinding, but each bind searches only under its own
      // root.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.effectiveOwnershipButton;
      ImageView effectiveOwnershipButton = ViewBindings.findChildViewById(rootView, id);
      if (effectiveOwnershipButton == null) {
        break missingId;
      }

      // The five forward slots are checked right after effectiveOwnershipButton and before any
      // summary text.
      id = R.id.forward_1;
      PitchPlayerView forward1 = ViewBindings.findChildViewById(rootView, id);
      if (forward1 == null) {
        break missingId;
      }

      id = R.id.forward_2;
      PitchPlayerView forward2 = ViewBindings.findChildViewById(rootView, id);
      if (forward2 == null) {
        break missingId;
      }

      id = R.id.forward_3;
      PitchPlayerView forward3 = ViewBindings.findChildViewById(rootView, id);
      if (forward3 == null) {
        break missingId;
      }

      id = R.id.forward_4;
      PitchPlayerView forward4 = ViewBindings.findChildViewById(rootView, id);
      if (forward4 == null) {
        break missingId;
      }

      id = R.id.forward_5;
      PitchPlayerView forward5 = ViewBindings.findChildViewById(rootView, id);
      if (forward5 == null) {
        break missingId;
      }

      id = R.id.fplAverageTitle;
      TextView fplAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (fplAverageTitle == null) {
        break missingId;
      }

      id = R.id.fplAverageValue;
      TextView fplAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (fplAverageValue == null) {
        break missingId;
      }

      // goalkeeper is checked after the fplAverage pair, so a layout lacking both goalkeeper and
      // fplAverageValue reports fplAverageValue.
      id = R.id.goalkeeper;
      PitchPlayerView goalkeeper = ViewBindings.findChildViewById(rootView, id);
      if (goalkeeper == null) {
        break missingId;
      }

      id = R.id.gwTotalTitle;
      TextView gwTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (gwTotalTitle == null) {
        break missingId;
      }

      id = R.id.gwTotalValue;
      TextView gwTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (gwTotalValue == null) {
        break missingId;
      }

      id = R.id.liveRankTitle;
      TextView liveRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveRankTitle == null) {
        break missingId;
      }

      id = R.id.liveRankValue;
      TextView liveRankValue = ViewBindings.findChildViewById(rootView, id);
      if (liveRankValue == null) {
        break missingId;
      }

      // The five midfielder slots are checked after the liveRank pair and before the row layouts.
      id = R.id.midfielder_1;
      PitchPlayerView midfielder1 = ViewBindings.findChildViewById(rootView, id);
      if (midfielder1 == null) {
        break missingId;
      }

      id = R.id.midfielder_2;
      PitchPlayerView midfielder2 = ViewBindings.findChildViewById(rootView, id);
      if (midfielder2 == null) {
        break missingId;
      }

      id = R.id.midfielder_3;
      PitchPlayerView midfielder3 = ViewBindings.findChildViewById(rootView, id);
      if (midfielder3 == null) {
        break missingId;
      }

      id = R.id.midfielder_4;
      PitchPlayerView midfielder4 = ViewBindings.findChildViewById(rootView, id);
      if (midfielder4 == null) {
        break missingId;
      }

      id = R.id.midfielder_5;
      PitchPlayerView midfielder5 = ViewBindings.findChildViewById(rootView, id);
      if (midfielder5 == null) {
        break missingId;
      }

      // Here the local name and the id differ: the view with R.id.p1 becomes playerLayout1.
      id = R.id.p1;
      LinearLayout playerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout1 == null) {
        break missingId;
      }

      id = R.id.p2;
      LinearLayout playerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout2 == null) {
        break missingId;
      }

      id = R.id.p3;
      LinearLayout playerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout3 == null) {
        break missingId;
      }

      id = R.id.pitch;
      ImageView pitch = ViewBindings.findChildViewById(rootView, id);
      if (pitch == null) {
        break missingId;
      }

      id = R.id.sub_1;
      PitchPlayerView sub1 = ViewBindings.findChildViewById(rootView, id);
      if (sub1 == null) {
        break missingId;
      }

      id = R.id.sub_2;
      PitchPlayerView sub2 = ViewBindings.findChildViewById(rootView, id);
      if (sub2 == null) {
        break missingId;
      }

      id = R.id.sub_3;
      PitchPlayerView sub3 = ViewBindings.findChildViewById(rootView, id);
      if (sub3 == null) {
        break missingId;
      }

      // Last of the 33 lookups; passing it means every field can be set.
      id = R.id.sub_goalkeeper;
      PitchPlayerView subGoalkeeper = ViewBindings.findChildViewById(rootView, id);
      if (subGoalkeeper == null) {
        break missingId;
      }

      // The cast needs the root to be a SwipeRefreshLayout; any other root type throws
      // ClassCastException even if all children exist.
      return new NorriZoTeamBinding((SwipeRefreshLayout) rootView, bench, defender1, defender2,
          defender3, defender4, defender5, divider, effectiveOwnershipButton, forward1, forward2,
          forward3, forward4, forward5, fplAverageTitle, fplAverageValue, goalkeeper, gwTotalTitle,
          gwTotalValue, liveRankTitle, liveRankValue, midfielder1, midfielder2, midfielder3,
          midfielder4, midfielder5, playerLayout1, playerLayout2, playerLayout3, pitch, sub1, sub2,
          sub3, subGoalkeeper);
    }
    // Reached only via break; getResourceName turns the int id into a readable package:id/name
    // string for the message, for example one ending in id/sub_3 when sub_3 was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers are not forced to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
