package app.fragment

import androidx.fragment.app.Fragment
import app.norrizo.NorriZoFragment

object FragmentCaster {
    /**
     * Throws ClassCastException if the fragment is not a NorriZoFragment.
     */
    fun asScreenFragment(fragment: Fragment): NorriZoFragment {
        return fragment as NorriZoFragment
    }
}
