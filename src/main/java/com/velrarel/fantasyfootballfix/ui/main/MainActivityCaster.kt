/*
 * Casts an Activity to MainActivity; any other Activity type throws ClassCastException.
 */
package com.velrarel.fantasyfootballfix.ui.main

import android.app.Activity

object MainActivityCaster {

    fun asMainActivity(activity: Activity): MainActivity {
        return activity as MainActivity
    }
}
