/*
 * Binds a card layout whose root is a MaterialCardView to typed references for its five children:
 * a continue-reading text, a date, a description, an image and a title. Callers pass an already
 * inflated view to bind. It looks up each child by id and either returns a binding holding all of
 * them or throws an exception naming the first one it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are built only through bind, so every public field refers to a view that was found
 * under the same root.
 */
public final class BlogCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView blogContinueReadingButton;

  @NonNull
  public final TextView contentDate;

  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentTitle;

  private BlogCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView blogContinueReadingButton, @NonNull TextView contentDate,
      @NonNull TextView contentDescription, @NonNull ImageView contentImage,
      @NonNull TextView contentTitle) {
    this.rootView = rootView;
    this.blogContinueReadingButton = blogContinueReadingButton;
    this.contentDate = contentDate;
    this.contentDescription = contentDescription;
    this.contentImage = contentImage;
    this.contentTitle = contentTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, control leaves the labeled block with
    // this still set, so the error names exactly the missing view.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below. The return inside
    // it runs only when all five views are found.
    missingId: {
      id = R.id.blogContinueReadingButton;
      TextView blogContinueReadingButton = ViewBindings.findChildViewById(rootView, id);
      if (blogContinueReadingButton == null) {
        break missingId;
      }

      id = R.id.content_date;
      TextView contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.content_description;
      TextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a MaterialCardView. Any other root type throws a
      // ClassCastException here, after the children were already found.
      return new BlogCardBinding((MaterialCardView) rootView, blogContinueReadingButton,
          contentDate, contentDescription, contentImage, contentTitle);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing date
    // view is reported by the name of content_date rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
