/*
 * Gives typed access to the ten child views of a price-change row whose root is a RelativeLayout,
 * one of them a PlayerPriceProgressBar. inflate creates the row and binds it. bind looks up each
 * child by id and throws NullPointerException naming the first one not found, so a layout that
 * drops or renames an id fails here rather than later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.velrarel.fantasyfootballfix.ui.custom_views.PlayerPriceProgressBar;

public final class PriceChangePlayerItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView changeTimeText;

  public final TextView currentValueText;

  public final ImageView playerImage;

  public final TextView playerNameText;

  public final TextView positionText;

  public final TextView progressText;

  public final ImageView progressArrow;

  public final PlayerPriceProgressBar progressBar;

  public final TextView progressPerHourText;

  public final ImageView starIcon;

  private PriceChangePlayerItemBinding(RelativeLayout rootView, TextView changeTimeText,
      TextView currentValueText, ImageView playerImage, TextView playerNameText,
      TextView positionText, TextView progressText, ImageView progressArrow,
      PlayerPriceProgressBar progressBar, TextView progressPerHourText, ImageView starIcon) {
    this.rootView = rootView;
    this.changeTimeText = changeTimeText;
    this.currentValueText = currentValueText;
    this.playerImage = playerImage;
    this.playerNameText = playerNameText;
    this.positionText = positionText;
    this.progressText = progressText;
    this.progressArrow = progressArrow;
    this.progressBar = progressBar;
    this.progressPerHourText = progressPerHourText;
    this.starIcon = starIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists. The row is inflated unattached so the row view, not the
   * parent, is returned and bound. It is then added to parent when attachToParent is true, which
   * then needs a non-null parent.
   */
  public static PriceChangePlayerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_change_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from change time to star. All must succeed before the root is
   * cast to RelativeLayout, and a root of another type throws ClassCastException there.
   */
  public static PriceChangePlayerItemBinding bind(View rootView) {
    int id;
    // Each break leaves the labelled block with id still set to the failing lookup.
    missingId: {
      id = R.id.price_change_player_item_change_time;
      TextView changeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeText == null) {
        break missingId;
      }

      id = R.id.price_change_player_item_current_value;
      TextView currentValueText = ViewBindings.findChildViewById(rootView, id);
      if (currentValueText == null) {
        break missingId;
      }

      id = R.id.price_change_player_item_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.price_change_player_item_name;
      TextView playerNameText = ViewBindings.findChildViewById(rootView, id);
      if (playerNameText == null) {
        break missingId;
      }

      id = R.id.price_change_player_item_position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.price_change_player_item_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.price_change_player_item_progress_arrow;
      ImageView progressArrow = ViewBindings.findChildViewById(rootView, id);
      if (progressArrow == null) {
        break missingId;
      }

      id = R.id.price_change_player_item_progress_bar;
      // The lookup is typed by assignment, so a view under this id that is not a
      // PlayerPriceProgressBar fails with ClassCastException rather than the missing-view error.
      PlayerPriceProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.price_change_player_item_progress_per_hour;
      TextView progressPerHourText = ViewBindings.findChildViewById(rootView, id);
      if (progressPerHourText == null) {
        break missingId;
      }

      id = R.id.price_change_player_item_star;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      return new PriceChangePlayerItemBinding((RelativeLayout) rootView, changeTimeText,
          currentValueText, playerImage, playerNameText, positionText, progressText, progressArrow,
          progressBar, progressPerHourText, starIcon);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
