/*
 * Binds a layout that is a lone TextView, so the root and textView are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textView;

  private TextOnlyBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TextOnlyBinding bind(View rootView) {
    // A null root throws NullPointerException; a root that is not a TextView fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new TextOnlyBinding((TextView) rootView, textView);
  }
}
