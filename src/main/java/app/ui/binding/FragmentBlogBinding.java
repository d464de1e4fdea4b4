/*
 * Binds the fragment_blog layout, a FrameLayout holding an empty-state text, a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. Both inflate forms end in bind. bind resolves the three
 * children in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

public final class FragmentBlogBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, unlike the child views, which are public
     * final fields set once in the constructor.
     */
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentBlogBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView emptyMessage,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout
    ) {
        this.rootView = rootView;
        this.emptyMessage = emptyMessage;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_blog, parent, false);
        if (attachToParent) {
            // addView runs only after inflation, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBlogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Children are checked in a fixed order: emptyMessage, then recycler_view, then
            // swipeRefreshLayout. The recyclerView field is looked up under recycler_view, so on
            // failure the message shows the resource name, not the field name.
            id = R.id.emptyMessage;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new FragmentBlogBinding((FrameLayout) rootView, emptyMessage, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
