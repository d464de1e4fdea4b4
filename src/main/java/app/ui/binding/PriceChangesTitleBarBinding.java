/*
 * Binds the title bar row of the price-changes list, a RelativeLayout holding six text views, and
 * exposes them as typed fields alongside the root. It has bind but no inflate, so it works on
 * views already in a tree; FragmentPriceChangesAllBinding calls it on its included title bar. Each
 * child is looked up in a fixed order. The first missing one ends the call with a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class PriceChangesTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root again, under a second name.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView priceChangesTitleBarChangeTime;

  @NonNull
  public final TextView priceChangesTitleBarCurrentValue;

  @NonNull
  public final TextView priceChangesTitleBarNameAndPos;

  @NonNull
  public final TextView priceChangesTitleBarPlayer;

  @NonNull
  public final TextView priceChangesTitleBarPph;

  @NonNull
  public final TextView priceChangesTitleBarProgress;

  private PriceChangesTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView priceChangesTitleBarChangeTime,
      @NonNull TextView priceChangesTitleBarCurrentValue, @NonNull TextView priceChangesTitleBarNameAndPos,
      @NonNull TextView priceChangesTitleBarPlayer, @NonNull TextView priceChangesTitleBarPph,
      @NonNull TextView priceChangesTitleBarProgress) {
    this.rootView = rootView;
    this.layout = layout;
    this.priceChangesTitleBarChangeTime = priceChangesTitleBarChangeTime;
    this.priceChangesTitleBarCurrentValue = priceChangesTitleBarCurrentValue;
    this.priceChangesTitleBarNameAndPos = priceChangesTitleBarNameAndPos;
    this.priceChangesTitleBarPlayer = priceChangesTitleBarPlayer;
    this.priceChangesTitleBarPph = priceChangesTitleBarPph;
    this.priceChangesTitleBarProgress = priceChangesTitleBarProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceChangesTitleBarBinding bind(@NonNull View rootView) {
    // The root is cast up front, so a root of another type throws a ClassCastException before any
    // child is checked. When this binding is reached through FragmentPriceChangesAllBinding, that
    // exception propagates out of that class's bind as well.
    RelativeLayout layout = (RelativeLayout) rootView;

    // Holds the last id looked up. For a title bar with every view except the progress text, five
    // lookups pass and the message names price_changes_title_bar_progress.
    int id;
    missingId: {
      id = R.id.price_changes_title_bar_change_time;
      TextView priceChangesTitleBarChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (priceChangesTitleBarChangeTime == null) {
        break missingId;
      }

      id = R.id.price_changes_title_bar_current_value;
      TextView priceChangesTitleBarCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (priceChangesTitleBarCurrentValue == null) {
        break missingId;
      }

      id = R.id.price_changes_title_bar_name_and_pos;
      TextView priceChangesTitleBarNameAndPos = ViewBindings.findChildViewById(rootView, id);
      if (priceChangesTitleBarNameAndPos == null) {
        break missingId;
      }

      id = R.id.price_changes_title_bar_player;
      TextView priceChangesTitleBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (priceChangesTitleBarPlayer == null) {
        break missingId;
      }

      id = R.id.price_changes_title_bar_pph;
      TextView priceChangesTitleBarPph = ViewBindings.findChildViewById(rootView, id);
      if (priceChangesTitleBarPph == null) {
        break missingId;
      }

      id = R.id.price_changes_title_bar_progress;
      TextView priceChangesTitleBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (priceChangesTitleBarProgress == null) {
        break missingId;
      }

      // All six text views exist at this point, so every field of the new binding refers to a real
      // descendant of this root.
      return new PriceChangesTitleBarBinding((RelativeLayout) rootView, layout,
          priceChangesTitleBarChangeTime, priceChangesTitleBarCurrentValue,
          priceChangesTitleBarNameAndPos, priceChangesTitleBarPlayer, priceChangesTitleBarPph,
          priceChangesTitleBarProgress);
    }
    // Resolves the failing id to its resource name, so the message identifies the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
