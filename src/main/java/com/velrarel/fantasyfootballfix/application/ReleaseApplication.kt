/*
 * The release build's application class: after DiApplication's startup, it installs ReleaseTree as
 * the logging tree.
 */
package com.velrarel.fantasyfootballfix.application

import di.DiApplication
import logging.LogTrees
import tree.ReleaseTree

class ReleaseApplication : DiApplication() {
    override fun onCreate() {
        super.onCreate()
        LogTrees.setTree(ReleaseTree())
    }
}
