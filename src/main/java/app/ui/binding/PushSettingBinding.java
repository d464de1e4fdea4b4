/*
 * Binds an already inflated push-setting card, a MaterialCardView with a description, a
 * SwitchMaterial and a title, to typed fields. There is no inflate method here, so callers inflate
 * or find the card themselves and pass it to bind. bind resolves description, pnSwitch and title
 * in order and throws at the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class PushSettingBinding implements ViewBinding {

    /**
     * Holds the card passed to bind; because bind casts it, the bound view must be a
     * MaterialCardView or binding fails with a ClassCastException.
     */
    private final MaterialCardView rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final SwitchMaterial pnSwitch;

    @NonNull
    public final TextView title;

    private PushSettingBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView description,
            @NonNull SwitchMaterial pnSwitch,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.description = description;
        this.pnSwitch = pnSwitch;
        this.title = title;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PushSettingBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so the error path can name the child that was not found.
        int id;
        missingId:
        {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.pnSwitch;
            SwitchMaterial pnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pnSwitch == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new PushSettingBinding((MaterialCardView) rootView, description, pnSwitch, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
