/*
 * Three opacity outcomes that an OpacityResolver can report for a canvas.
 */
package app.image

internal enum class Opacity {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE,
}
