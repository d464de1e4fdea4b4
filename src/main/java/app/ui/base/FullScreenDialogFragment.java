/*
 * Base class for dialogs that fill the screen. onCreate applies the full-screen dialog theme, and
 * onCreateView inflates the layout that a subclass names through getLayoutResId, without attaching
 * it to the container. onStart stretches the dialog window to match its parent in both directions
 * after super.onStart() has shown the dialog.
 */
package app.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.velrarel.fantasyfootballfix.R;

public abstract class FullScreenDialogFragment extends DialogFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme);
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    return inflater.inflate(getLayoutResId(), container, false);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog.getWindow() != null) {
      dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }
  }

  protected abstract int getLayoutResId();
}
