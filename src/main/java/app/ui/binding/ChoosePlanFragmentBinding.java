/*
 * Wraps the fragment_choose_plan layout so callers reach its RecyclerView through a typed field
 * instead of repeated id lookups. Callers either inflate, which builds the view tree and hands it
 * to bind, or call bind on a tree they already hold. bind checks the one required child and fails
 * fast if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class ChoosePlanFragmentBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot; bind casts the passed view to
     * CoordinatorLayout, so a root of any other type fails there with a ClassCastException.
     */
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ChoosePlanFragmentBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoosePlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root detached, with no layout params taken from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoosePlanFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_choose_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoosePlanFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ChoosePlanFragmentBinding((CoordinatorLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
