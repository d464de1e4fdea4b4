/*
 * Hands out FragmentModule's fragment; checkNotNullFromProvides fails if that provider returns
 * null.
 */
package app.event.ui;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

public final class ComponentProvider {
    public static LiveFeedFragment provideFragment(Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideFragment(fragment));
    }
}
