/*
 * Returns a NorriZoTeamFragment taken from FragmentProvider.Holder for a fragment.
 */
package app.teamfragment;

import androidx.fragment.app.Fragment;

public final class FragmentComponentFactory {
    public static NorriZoTeamFragment createFragmentComponent(Fragment fragment) {
        // Throws if the holder returns null rather than passing null on.
        return dagger.internal.Preconditions.checkNotNullFromProvides(FragmentProvider.Holder.get(fragment));
    }
}
