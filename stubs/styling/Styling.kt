// Stand-in for the in-app messaging SDK's component style and colour (not served): the style
// fields the experience primitives set and read.
package styling

data class StyleColor(val light: Long, val dark: Long)

data class TextStyle(
    val paddingLeading: Double = 0.0,
    val paddingTop: Double = 0.0,
    val paddingTrailing: Double = 0.0,
    val paddingBottom: Double = 0.0,
    val cornerRadius: Double = 0.0,
    val backgroundGradient: List<StyleColor>? = null,
    val foregroundColor: StyleColor? = null,
    val fontSize: Double? = null,
    val width: Double? = null,
    val horizontalAlignment: String? = null,
)
