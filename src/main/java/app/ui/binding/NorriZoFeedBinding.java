/*
 * Inflates the live feed layout and binds six children: a header, a divider, a timeline view, an
 * empty-list message, a refresh wrapper and the event list. The one-argument inflate forwards with
 * no parent. The three-argument form inflates detached, optionally adds the root to its parent,
 * and then calls bind. bind resolves the children in a fixed order and throws naming the first
 * missing id, so every field of a returned instance is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrarel.fantasyfootballfix.R;

/** A view binding for a {@link View}. */
public final class NorriZoFeedBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;

  /**
   * divider and eventItemTimeline are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull public final View divider;

  @NonNull public final View eventItemTimeline;

  /**
   * Bound from R.id.events_empty_list_text, whose name differs from the field.
   */
  @NonNull public final TextView emptyListText;

  @NonNull public final TextView liveFeedHeader;

  @NonNull public final SwipeRefreshLayout liveFeedSwipeRefresh;

  @NonNull public final RecyclerView recyclerView;

  private NorriZoFeedBinding(@NonNull CoordinatorLayout rootView, @NonNull View divider,
      @NonNull View eventItemTimeline, @NonNull TextView emptyListText,
      @NonNull TextView liveFeedHeader, @NonNull SwipeRefreshLayout liveFeedSwipeRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.eventItemTimeline = eventItemTimeline;
    this.emptyListText = emptyListText;
    this.liveFeedHeader = liveFeedHeader;
    this.liveFeedSwipeRefresh = liveFeedSwipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorriZoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorriZoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind expects the ids of fragment_gameweek_live_live_feed; a layout lacking any of them makes
    // bind throw on the first one it lacks.
    View root = inflater.inflate(R.layout.fragment_gameweek_live_live_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorriZoFeedBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups follow, and any null breaks out with id still naming that child.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.event_item_timeline;
      View eventItemTimeline = ViewBindings.findChildViewById(rootView, id);
      if (eventItemTimeline == null) {
        break missingId;
      }

      id = R.id.events_empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.liveFeedHeader;
      TextView liveFeedHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveFeedHeader == null) {
        break missingId;
      }

      id = R.id.live_feed_swipe_refresh;
      SwipeRefreshLayout liveFeedSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (liveFeedSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a CoordinatorLayout or the
      // cast throws.
      return new NorriZoFeedBinding((CoordinatorLayout) rootView, divider, eventItemTimeline,
          emptyListText, liveFeedHeader, liveFeedSwipeRefresh, recyclerView);
    }
    // Example: if only live_feed_swipe_refresh is missing, the first four lookups pass and the
    // message names live_feed_swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
