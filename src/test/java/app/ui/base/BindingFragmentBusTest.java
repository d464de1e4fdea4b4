/*
 * Checks that a BindingFragment subclass with an Otto @Subscribe method gets the events posted to
 * its eventBus while it is resumed and no longer gets them after a pause. ListeningFragment
 * supplies a binding whose root is a bare FrameLayout and records each ReloadSquadRequest it
 * receives. The test sets the eventBus field directly before adding the fragment, so the fragment
 * works with that Bus.
 */
package app.ui.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.squareup.otto.Bus;

import com.squareup.otto.Subscribe;

import events.ReloadSquadRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingFragmentBusTest {

    public static class ListeningFragment extends BindingFragment<ViewBinding> {
        final List<ReloadSquadRequest> received = new ArrayList<>();

        public ListeningFragment() {
            // The factory turns the inflater into a ViewBinding whose only method, getRoot,
            // returns a fresh FrameLayout.
            super(inflater -> {
                FrameLayout root = new FrameLayout(inflater.getContext());
                return () -> root;
            });
        }

        @Subscribe
        public void onReloadSquadRequest(ReloadSquadRequest request) {
            received.add(request);
        }
    }

    @Test
    public void receivesBusEventsOnlyWhileResumed() {
        Bus bus = new Bus();
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        ListeningFragment fragment = new ListeningFragment();
        // The field is set before the fragment is added, so the fragment's lifecycle already sees
        // this Bus.
        fragment.eventBus = bus;
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        bus.post(new ReloadSquadRequest());
        // Exactly one event is received: the handler is registered once, not twice.
        assertEquals(1, fragment.received.size());

        controller.pause();
        bus.post(new ReloadSquadRequest());
        // Pausing the activity pauses the fragment, and the count staying at 1 shows that the
        // second post was not delivered.
        assertEquals(1, fragment.received.size());
    }
}
