package app.squad.ui;

import androidx.fragment.app.Fragment;

public final class SquadFragmentProvider {
    /**
     * Delegates to SquadFragmentModule and throws NullPointerException if that returns null.
     */
    public static SquadFragment provide(Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SquadFragmentModule.INSTANCE.provideSquadFragment(fragment));
    }
}
