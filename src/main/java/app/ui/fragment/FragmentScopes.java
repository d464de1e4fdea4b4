package app.ui.fragment;

import androidx.fragment.app.Fragment;

import eg.d_2;

import qg.a_2;

/**
 * Gives a fragment's owning scope object.
 */
public final class FragmentScopes implements a_2 {
  /**
   * Returns d_2.d's result for the fragment taken as an AllPlayersFragment.
   */
  public static AllPlayersFragment resolveOwner(Fragment fragment) {
    return d_2.d(
      AllPlayersFragmentCaster.INSTANCE.asAllPlayersFragment(fragment)
    );
  }

}
