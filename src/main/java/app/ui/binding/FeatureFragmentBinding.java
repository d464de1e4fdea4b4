/*
 * Binds the fragment_feature layout, a ConstraintLayout with an image and two text views, to typed
 * fields. The no-parent inflate forwards to the three-argument form, which inflates and passes the
 * root to bind. bind resolves image, message and title in that order and throws at the first
 * absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class FeatureFragmentBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    private FeatureFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView image,
            @NonNull TextView message,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.image = image;
        this.message = message;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent; the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is forced false here so that inflate returns the inflated root, not the
        // parent; the parent, when given, only supplies layout params.
        View root = inflater.inflate(com.velrarel.fantasyfootballfix.R.layout.fragment_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast is done last, so a missing child is reported before a wrong root type would
            // be.
            return new FeatureFragmentBinding((ConstraintLayout) rootView, image, message, title);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, and throws
        // Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
