/*
 * Measures the root prefix of a path string using the platform separator, so isRooted can tell
 * rooted paths from relative ones.
 */
package io.files

import java.io.File

private fun rootLength(path: String): Int {
    val sep1 = File.separatorChar
    val slash = path.indexOf(sep1)
    if (slash == 0) {
        // With a double leading separator, \\server\\share\\dir has the root \\server\\share\\
        // (length 15). Without a third separator, the root length falls back to 1.
        if ((path.length > 1) && (path[1] == sep1)) {
            val nextSlash = path.indexOf(sep1, 2)
            if (nextSlash >= 0) {
                val nextNextSlash = path.indexOf(sep1, nextSlash + 1)
                return if (nextNextSlash >= 0) {
                    nextNextSlash + 1
                }
                else {
                    path.length
                }
            }
        }
        return 1
    }
    else if ((slash > 0) && (path[slash - 1] == ':')) {
        return slash + 1
    }
    else if ((slash == -1) && path.endsWith(':')) {
        return path.length
    }
    return 0
}

/**
 * Returns `true` if this path has a non-empty root,
 * `false` otherwise.
 */
val File.isRooted: Boolean
    get() {
        val prefixLength = rootLength(this.path)
        return prefixLength > 0
    }
