/*
 * Gives the fragment being injected as a VellaRioFragment, using a direct cast.
 */
package app.vellario

import androidx.fragment.app.Fragment

object VellaRioModule {
    /**
     * Throws ClassCastException if the fragment is not a VellaRioFragment.
     */
    fun provideFragment(fragment: Fragment): VellaRioFragment {
        return fragment as VellaRioFragment
    }
}
