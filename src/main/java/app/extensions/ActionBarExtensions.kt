/*
 * Sets the support action bar title, or returns null without one.
 */
package app.extensions

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.setActionBarTitle(title: String): Unit? {
    return supportActionBar?.setTitle(title)
}
