package c5;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.startup.InitializationProvider;

import app.lifecycle.ActivityTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeldevelIntentTest {

    // The launcher skips login only for an intent the SDK handles: a link of its own scheme.
    @Test
    public void launcherCheckHandlesOnlyTheSdksLinks() {
        // Built with get() alone, so the activity is never created; only the object is passed on.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        d_2 seldevel = i_2.INSTANCE.a(activity, "account", "app", config -> {
            config.m(o_2.NONE);
            // A Kotlin function type that returns Unit has to be given kotlin.Unit.INSTANCE when
            // it is written as a Java lambda.
            return kotlin.Unit.INSTANCE;
        });

        assertTrue(seldevel.r(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("seldevel://experience/42"))));
        assertFalse(seldevel.r(activity, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)));
    }

    // At app start the manifest's startup provider runs the SDK's initializer, so the tracker then
    // follows the resumed activity.
    @Test
    public void trackerFollowsTheResumedActivityFromAppStart() {
        // The authority is the application id followed by ".androidx-startup", the form androidx
        // startup uses for its provider.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.velrarel.fantasyfootballfix.androidx-startup");
        // setup() carries the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertSame(activity, ActivityTracker.INSTANCE.getCurrentActivity());
    }
}
