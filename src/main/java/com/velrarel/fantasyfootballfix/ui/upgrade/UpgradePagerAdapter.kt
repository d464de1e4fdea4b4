/*
 * Turns a list of UpgradeScreen values into ViewPager2 pages, creating a plan page or a feature
 * page for each position.
 */
package com.velrarel.fantasyfootballfix.ui.upgrade

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import chooseplan.ChoosePlanFragment
import feature.FeatureFragment

class UpgradePagerAdapter(
        private val fragment: Fragment,
        private val screens: List<UpgradeScreen>,
) : FragmentStateAdapter(fragment) {

    /**
     * The page count is fixed at four, so screens must hold at least four entries or
     * screens[position] throws.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        val screen = screens[position]
        return when (screen) {
            is UpgradeScreen.ChoosePlanScreen -> ChoosePlanFragment.newInstance(screen.choosePlan)
            is UpgradeScreen.FeatureScreen -> FeatureFragment.newInstance(screen.feature)
            else -> throw IllegalStateException("There are more Fragments then accounted for in this Viewpager!")
        }
    }
}
