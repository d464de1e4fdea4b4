package app.teamfragment;

import androidx.fragment.app.Fragment;

import factory.ComponentCreator;

import inject.ComponentFactories;

public final class FragmentComponentFactory implements ComponentCreator {
    /**
     * Returns the component the holder has for this fragment, checked to be non-null.
     */
    public static NorriZoTeamFragment createFragmentComponent(Fragment fragment) {
        return ComponentFactories.checkNotNull(FragmentProvider.Holder.get(fragment));
    }
}
