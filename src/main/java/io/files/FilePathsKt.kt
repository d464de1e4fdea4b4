/*
 * Adds File helpers for reading an extension and for joining a relative path onto a base.
 */
package io.files

import java.io.File

val File.extensionOf: String
    get() = this.name.substringAfterLast('.', "")

fun File.resolveFile(relative: File): File {
    // A rooted relative path replaces the base entirely.
    if (relative.isRooted) {
        return relative
    }
    val baseName = this.toString()
    val separatorChar = File.separatorChar
    // An empty base, or one already ending in the separator, is joined without adding another
    // separator.
    return if (baseName.isNotEmpty() && !baseName.endsWith(separatorChar))
        File("$baseName${File.separatorChar}${relative}")
    else
        File("$baseName${relative}")
}

fun File.resolveString(relative: String): File =
    resolveFile(File(relative))
