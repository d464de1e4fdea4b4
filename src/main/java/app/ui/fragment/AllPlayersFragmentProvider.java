/*
 * Delegates the cast to AllPlayersFragmentCaster and throws NullPointerException if the cast
 * yields null.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Gives the fragment being injected as an AllPlayersFragment, for the presenter's view.
 */
public final class AllPlayersFragmentProvider {
  /**
   * Returns the not-null-checked result for the fragment taken as an AllPlayersFragment.
   */
  public static AllPlayersFragment provideView(Fragment fragment) {
    // checkNotNullFromProvides returns its argument unchanged when it is not null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
      AllPlayersFragmentCaster.INSTANCE.asAllPlayersFragment(fragment)
    );
  }

}
