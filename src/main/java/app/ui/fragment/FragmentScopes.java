package app.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Gives a fragment's owning scope object.
 */
public final class FragmentScopes {
  /**
   * Returns the not-null-checked result for the fragment taken as an AllPlayersFragment.
   */
  public static AllPlayersFragment resolveOwner(Fragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
      AllPlayersFragmentCaster.INSTANCE.asAllPlayersFragment(fragment)
    );
  }

}
