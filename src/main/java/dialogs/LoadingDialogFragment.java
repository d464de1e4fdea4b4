/*
 * Builds a bare AlertDialog whose only content is a default ProgressBar, with no title, message or
 * buttons.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The loading dialog shown while a squad reload runs. It cannot be cancelled, so it stays until
 * the screen removes it.
 */
public class LoadingDialogFragment extends DialogFragment {

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it applies before onCreateDialog builds the dialog; back presses and
        // taps outside then do nothing.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new ProgressBar is built each time the dialog is created.
        return new AlertDialog.Builder(requireContext())
                .setView(new ProgressBar(requireContext()))
                .create();
    }
}
