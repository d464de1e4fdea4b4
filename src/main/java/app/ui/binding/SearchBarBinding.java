/*
 * Binds an already inflated search card, a MaterialCardView holding a button, a text input layout
 * with its edit text, and a title, to typed fields. There is no inflate here; callers pass a view
 * to bind. bind resolves searchButton, searchEditText, searchTextField and title in that order and
 * throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchBarBinding implements ViewBinding {

    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton searchButton;

    /**
     * The TextInputLayout and its edit text are both exposed, each looked up separately by its own
     * id, so either one missing on its own fails the bind.
     */
    @NonNull
    public final TextInputEditText searchEditText;

    @NonNull
    public final TextInputLayout searchTextField;

    @NonNull
    public final TextView title;

    private SearchBarBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialButton searchButton,
            @NonNull TextInputEditText searchEditText,
            @NonNull TextInputLayout searchTextField,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.searchEditText = searchEditText;
        this.searchTextField = searchTextField;
        this.title = title;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.searchButton;
            MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.searchTextField;
            TextInputLayout searchTextField = ViewBindings.findChildViewById(rootView, id);
            if (searchTextField == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The card cast comes only after all four lookups, so a missing child is reported
            // before a wrong root type would be.
            return new SearchBarBinding((MaterialCardView) rootView, searchButton, searchEditText, searchTextField, title);
        }
        // The thrown type is the unchecked NullPointerException, with the full resource name in
        // the message, so callers are not forced to catch it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
