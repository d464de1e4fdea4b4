/*
 * Two kinds of upgrade pager page, each wrapping the model it displays.
 */
package com.velrarel.fantasyfootballfix.ui.upgrade

import model.ChoosePlan
import model.Feature

sealed class UpgradeScreen {
    data class FeatureScreen(val feature: Feature) : UpgradeScreen()
    data class ChoosePlanScreen(val choosePlan: ChoosePlan) : UpgradeScreen()
}
