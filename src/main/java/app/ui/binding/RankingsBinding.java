/*
 * Gives typed access to the five text views of a rankings block rooted at a ConstraintLayout. bind
 * searches for me, overall, title, top100k and top10k in that order and throws a
 * NullPointerException naming the first one missing. When all are found, it returns a binding
 * holding them together with the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class RankingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView me;

  @NonNull
  public final TextView overall;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView top100k;

  @NonNull
  public final TextView top10k;

  private RankingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView me,
      @NonNull TextView overall, @NonNull TextView title, @NonNull TextView top100k,
      @NonNull TextView top10k) {
    this.rootView = rootView;
    this.me = me;
    this.overall = overall;
    this.title = title;
    this.top100k = top100k;
    this.top10k = top10k;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingsBinding bind(@NonNull View rootView) {
    // The id stays at the last attempted lookup. A missing title view, for example, is reported as
    // title even though top100k and top10k were never checked.
    int id;
    missingId: {
      id = R.id.me;
      TextView me = ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = R.id.overall;
      TextView overall = ViewBindings.findChildViewById(rootView, id);
      if (overall == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all five
      // lookups succeeded.
      return new RankingsBinding((ConstraintLayout) rootView, me, overall, title, top100k, top10k);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
