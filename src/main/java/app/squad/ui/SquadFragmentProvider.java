package app.squad.ui;

import androidx.fragment.app.Fragment;

import eg.d_2;

public final class SquadFragmentProvider implements qg.a_2 {
    /**
     * Static factory that delegates to SquadFragmentModule for the given fragment.
     */
    public static SquadFragment provide(Fragment fragment) {
        return d_2.d(SquadFragmentModule.INSTANCE.provideSquadFragment(fragment));
    }
}
