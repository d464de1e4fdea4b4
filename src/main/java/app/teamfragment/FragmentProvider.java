/*
 * Casts the given Fragment to NorriZoTeamFragment inside a nested holder class. A fragment of any
 * other type throws ClassCastException.
 */
package app.teamfragment;

import androidx.fragment.app.Fragment;

/**
 * Gives the fragment being injected as the Team tab, for the presenter's view.
 */
final class FragmentProvider {

    static final class Holder {
        static NorriZoTeamFragment get(Fragment fragment) {
            return (NorriZoTeamFragment) fragment;
        }
    }
}
