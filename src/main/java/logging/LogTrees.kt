/*
 * A static wrapper over Timber.plant that Java can call through JvmStatic.
 */
package logging

import timber.log.Timber

/**
 * Plants the app's log tree; each call adds one more tree.
 */
object LogTrees {
    @JvmStatic
    fun setTree(tree: Timber.Tree) {
        Timber.plant(tree)
    }
}
