package app.event.ui;

import androidx.fragment.app.Fragment;

import providers.InstanceProvider;

import provision.ProvidesChecks;

public final class ComponentProvider implements InstanceProvider {
    public static GameweekPlayersFragment provideComponent(Fragment fragment) {
        // A null from provideFragment fails here instead of reaching injection.
        return ProvidesChecks.checkNotNull(FragmentModule.INSTANCE.provideFragment(fragment));
    }
}
