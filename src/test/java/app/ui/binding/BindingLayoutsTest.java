/*
 * Runs once per view binding class. Each row pairs a binding with 0, which means the class's
 * static inflate(LayoutInflater, ViewGroup, boolean) is used, or with a layout id that is inflated
 * and passed to its static bind(View). Bindings are reached by reflection, so when a lookup finds
 * no view or a view of the wrong type, the exception thrown inside inflate or bind is unwrapped
 * and becomes the test's failure. Inflation uses AppTheme over the application context, with a
 * ConstraintLayout as the parent.
 */
package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velrarel.fantasyfootballfix.R;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each binding finds every view it looks up, of the type it casts to, in its layout. A binding
 * with its own inflate goes through it; the others bind the layout named here.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    private final Class<?> type;
    /**
     * 0 selects the binding's own inflate; any other value is the layout handed to bind.
     */
    private final int layout;

    public BindingLayoutsTest(Class<?> type, int layout) {
        this.type = type;
        this.layout = layout;
    }

    /**
     * "{0}" names each run after its binding class.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> bindings() {
        // Android resource ids are never 0, so 0 cannot clash with a real layout in the second
        // column.
        return Arrays.asList(new Object[][] {
                {ChoosePlanFragmentBinding.class, 0}, {EventItemBinding.class, 0},
                {FeatureFragmentBinding.class, 0}, {FragmentBlogBinding.class, 0},
                {FragmentPriceChangesAllBinding.class, 0}, {FragmentPriceChangesBinding.class, 0},
                {FragmentPushNotificationsBinding.class, 0}, {FragmentRivalsBinding.class, 0},
                {FragmentRivalsSearchBinding.class, 0}, {FragmentUpgradeBinding.class, 0},
                {LiveStatsBinding.class, 0}, {MainLayoutBinding.class, 0}, {MatchesBinding.class, 0},
                {NorriZoFeedBinding.class, 0}, {NorriZoFragmentBinding.class, 0},
                {NorriZoTeamBinding.class, 0}, {PriceChangeListBinding.class, 0},
                {PriceChangePlayerItemBinding.class, 0}, {RivalPlayerBinding.class, 0},
                // SettingsBinding's layout hosts PushNotificationsFragment, so only its activity
                // inflates it (LiveStatsAndPushScreenTest).
                {UpgradeDialogBinding.class, 0},
                {BlogCardBinding.class, R.layout.item_content},
                {ChosenPlayerCardBinding.class, R.layout.item_plan_option},
                {FeatureCardBinding.class, R.layout.item_feature},
                {FplHeaderBinding.class, R.layout.item_live_stats_average_header},
                {FplUserCardBinding.class, R.layout.fpl_user_card},
                {MatchStatsBinding.class, R.layout.item_match},
                {PitchPlayerBinding.class, R.layout.player},
                {PlayerStatsRowBinding.class, R.layout.item_live_stats_player},
                {PlayerTableHeaderBinding.class, R.layout.item_live_stats_player_header},
                {PriceChangesTitleBarBinding.class, R.layout.price_changes_title_bar},
                {PushSettingBinding.class, R.layout.item_push_notification},
                {RankingsBinding.class, R.layout.item_live_stats_average},
                {RetryCardBinding.class, R.layout.item_plan_error},
                {SearchBarBinding.class, R.layout.item_rivals_search},
                {StandingsRowBinding.class, R.layout.item_rivals_header},
                {TeamRankCardBinding.class, R.layout.item_rivals_body},
                {TextOnlyBinding.class, R.layout.item_plan_header},
                {TextViewBinding.class, R.layout.item_empty_text},
                {ToolbarBinding.class, R.layout.toolbar},
        });
    }

    @Test
    public void layoutHoldsEveryViewTheBindingLooksUp() throws Throwable {
        // The theme wrapper lets theme attributes used by the layouts resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies layout params when inflating and is the attach target for the merge
        // layout.
        ViewGroup parent = new ConstraintLayout(context);
        ViewBinding binding;
        try {
            if (layout == 0) {
                // The static inflate is invoked with a null receiver, and attachToParent is false,
                // so the binding's root is the inflated view itself.
                binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, false);
            } else {
                // player is a <merge>: it can only be inflated into its parent.
                View root = inflater.inflate(layout, parent, layout == R.layout.player);
                // The static bind(View) does the same lookups as inflate but on a view that has
                // already been inflated.
                binding = (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
            }
        } catch (InvocationTargetException e) {
            // Rethrowing the cause reports the binding's own exception, for example a missing view
            // id, instead of the reflection wrapper.
            throw e.getCause();
        }
        assertNotNull(binding.getRoot());
    }
}
