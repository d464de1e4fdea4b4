/*
 * Gives typed access to the six children of a header layout rooted at a ConstraintLayout: five
 * text views and one Space. bind checks them in a fixed order (fplTitle, header, me, name,
 * top100k, top10k). It stops at the first missing one and throws an exception carrying that view's
 * resource name; otherwise it returns a binding with all six set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class FplHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fplTitle;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView me;

  /**
   * Typed as Space, so the view with this id must be a Space in the layout. A different widget
   * type under this id makes the assignment from the generic lookup throw a ClassCastException.
   */
  @NonNull
  public final Space name;

  @NonNull
  public final TextView top100k;

  @NonNull
  public final TextView top10k;

  private FplHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fplTitle,
      @NonNull TextView header, @NonNull TextView me, @NonNull Space name,
      @NonNull TextView top100k, @NonNull TextView top10k) {
    this.rootView = rootView;
    this.fplTitle = fplTitle;
    this.header = header;
    this.me = me;
    this.name = name;
    this.top100k = top100k;
    this.top10k = top10k;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FplHeaderBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the throw after the block can report which lookup failed. For
    // example, if only top10k is absent, the first five lookups succeed and the message names
    // top10k.
    int id;
    missingId: {
      id = R.id.fplTitle;
      TextView fplTitle = ViewBindings.findChildViewById(rootView, id);
      if (fplTitle == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.me;
      TextView me = ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = R.id.name;
      Space name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.top100k;
      TextView top100k = ViewBindings.findChildViewById(rootView, id);
      if (top100k == null) {
        break missingId;
      }

      id = R.id.top10k;
      TextView top10k = ViewBindings.findChildViewById(rootView, id);
      if (top10k == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type makes this cast throw after
      // all six children were found.
      return new FplHeaderBinding((ConstraintLayout) rootView, fplTitle, header, me, name,
          top100k, top10k);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
